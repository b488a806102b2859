/*
 * Runs action on each value before passing it downstream; if action throws, that value is never
 * emitted.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class OnEachCollector<T>(
    private val collector: FlowCollector<T>,
    private val action: suspend (value: T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value)
        return collector.emit(value)
    }
}
