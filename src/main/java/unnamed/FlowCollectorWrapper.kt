/*
 * Wraps a collector so that a collection block runs with a SafeCollector as its receiver, bound to
 * the caller's coroutine context; emit passes values straight to upstream.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorWrapper<T>(
    private val upstream: FlowCollector<T>,
    private val collectAction: suspend FlowCollector<T>.() -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        upstream.emit(value)
    }

    suspend fun collectSafely() {
        val scope = kotlinx.coroutines.flow.internal.SafeCollector(upstream, coroutineContext)
        try {
            scope.collectAction()
        } finally {
            // Runs in finally, so the interceptor is released even when the block throws.
            scope.releaseIntercepted()
        }

        // If upstream is also a wrapper, its block runs next, so a chain runs each block in turn,
        // starting with this one.
        val upstreamWrapper = upstream as? FlowCollectorWrapper<*>
        if (upstreamWrapper != null) upstreamWrapper.collectSafely()
    }
}
