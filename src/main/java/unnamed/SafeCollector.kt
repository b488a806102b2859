package unnamed

import kotlin.coroutines.CoroutineContext

internal class SafeCollector<T>(
    collector: FlowCollector<in T>,
    context: CoroutineContext
) : FlowCollector<T> {

    private val context: CoroutineContext = context

    /**
     * Counted once from the context at construction, so every emit reuses this count instead of
     * recomputing it.
     */
    private val threadContextState = countThreadElements(context)

    private val collectAction: suspend (T) -> Unit = { value -> collector.emit(value) }

    // 在context中把value交给下游collector
    override suspend fun emit(value: T) {
        emitWithContext(
            context,
            value,
            threadContextState,
            collectAction
        )
    }
}
