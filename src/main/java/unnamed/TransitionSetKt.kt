/*
 * Adds each transition from the iterable to this set, in iteration order.
 */
package unnamed

import androidx.transition.Transition
import androidx.transition.TransitionSet

fun TransitionSet.addTransitions(transitions: Iterable<Transition>) {
    transitions.forEach { transition ->
        addTransition(transition)
    }
}
