package unnamed

import kotlin.coroutines.coroutineContext

internal class FlowAdapterCollector<T>(
    private val downstream: FlowCollector<in T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Stops before forwarding if the collecting coroutine is no longer active.
        ensureActive(coroutineContext)

        downstream.emit(value)
    }
}
