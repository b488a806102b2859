/*
 * Small flow operators: each returns a flow that, when collected, collects the upstream through a
 * wrapping collector, so nothing runs until collect is called.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

inline fun <T> Flow<T>.onEach(
    crossinline action: suspend (value: T) -> Unit
) = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        return this@onEach.collect(OnEachCollector(collector) { action(it) })
    }
}

inline fun <T> Flow<T?>.filterNotNull() = object : Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        return this@filterNotNull.collect(FilterNotNullCollector(collector))
    }
}
