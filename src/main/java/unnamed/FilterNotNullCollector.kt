/*
 * Collector wrapper that forwards only non-null values downstream and silently drops nulls.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FilterNotNullCollector<T>(
    private val collector: FlowCollector<T?>,
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value != null) {
            return collector.emit(value)
        }
    }
}
