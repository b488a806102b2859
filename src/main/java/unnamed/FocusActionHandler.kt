/*
 * Handles only Blur actions: it clears focus on the Div2View, hides the keyboard and returns true.
 * Any other action returns false.
 */
package unnamed

import com.yandex.div.core.view2.Div2View

internal class FocusActionHandler : ActionHandler {
    override fun handleAction(action: Action, view: Div2View, resolver: ExpressionResolver): Boolean {
        return when (action) {
            is Action.Blur -> {
                view.clearFocus()
                view.hideKeyboard()
                return true
            }
            else -> false
        }
    }
}
