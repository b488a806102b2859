package unnamed

// Stand-in for the select parts that kotlinx.coroutines keeps private to Select.kt, in the shape
// that this source's select pieces (SuspendState, SelectClauseImpl) give them.

typealias ProcessResultFunction = (clauseObject: Any, param: Any?, clauseResult: Any?) -> Any?

typealias OnCancellationConstructor =
    (select: CancellableContinuation2<*>, param: Any?, internalResult: Any?) -> (Throwable) -> Unit

internal object SelectClauseDefaults {
    private val dummyProcessResult: ProcessResultFunction = { _, _, _ -> null }

    fun defaultOnCancellation(): ProcessResultFunction = dummyProcessResult
}
