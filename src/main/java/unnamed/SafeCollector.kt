/*
 * Forwards each emitted value to the wrapped collector inside the given context without
 * dispatching, via the kotlinx internal withContextUndispatched, which the file-level suppression
 * lets this code call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched

internal class SafeCollector<T>(
    collector: FlowCollector<in T>,
    context: CoroutineContext
) : FlowCollector<T> {

    private val context: CoroutineContext = context

    /**
     * Computed once here and reused by every emit.
     */
    private val threadContextState = countThreadElements(context)

    private val collectAction: suspend (T) -> Unit = { value -> collector.emit(value) }

    // 在context中把value交给下游collector
    override suspend fun emit(value: T) {
        withContextUndispatched(
            context,
            value,
            threadContextState,
            collectAction
        )
    }
}
