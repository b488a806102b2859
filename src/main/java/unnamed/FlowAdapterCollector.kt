/*
 * Checks that the collecting coroutine is still active before each value is forwarded downstream.
 * If it was cancelled, the check throws instead.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class FlowAdapterCollector<T>(
    private val downstream: FlowCollector<in T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        coroutineContext.ensureActive()

        downstream.emit(value)
    }
}
