/*
 * Wraps an upstream flow as a CancellableFlow, with each value routed through a collector that
 * checks cancellation before emitting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.CancellableFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlowAdapter<T>(
    private val upstream: Flow<T>,
) : CancellableFlow<T> {
    override suspend fun collect(collector: FlowCollector<in T>) {
        upstream.collect(FlowAdapterCollector(collector))
    }
}
