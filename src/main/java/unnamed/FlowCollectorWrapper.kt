package unnamed

import kotlin.coroutines.coroutineContext

class FlowCollectorWrapper<T>(
    private val upstream: ValueCollector<T>,
    private val collectAction: suspend ValueCollector<T>.() -> Unit
) : ValueCollector<T> {
    override suspend fun emit(value: T) {
        upstream.emit(value)
    }

    suspend fun collectSafely() {
        val scope = CollectorScope(upstream, coroutineContext)
        try {
            scope.collectAction()
        } finally {
            scope.releaseIntercepted()
        }

        // The chain is walked outermost first, and each wrapper's action runs before its
        // upstream's. A throw stops the rest.
        val upstreamWrapper = upstream as? FlowCollectorWrapper<*>
        if (upstreamWrapper != null) upstreamWrapper.collectSafely()
    }
}
