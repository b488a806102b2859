package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

// Stand-in for the select parts that kotlinx.coroutines keeps private to Select.kt and SelectOld.kt, in
// the shape that this source's select pieces (SuspendState, SelectClauseImpl, SuspendResultHolder) give them.

typealias ProcessResultFunction = (clauseObject: Any, param: Any?, clauseResult: Any?) -> Any?

typealias OnCancellationConstructor =
    (select: CancellableContinuation2<*>, param: Any?, internalResult: Any?) -> (Throwable) -> Unit

internal object SelectClauseDefaults {
    private val dummyProcessResult: ProcessResultFunction = { _, _, _ -> null }

    fun defaultOnCancellation(): ProcessResultFunction = dummyProcessResult
}

/** Resumes the legacy select's continuation with its result or failure, undispatched where it has a dispatcher. */
@OptIn(ExperimentalCoroutinesApi::class)
internal object ResultDelivery {
    fun <R> deliver(continuation: CancellableContinuation<R>, value: R) {
        val dispatcher = continuation.context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null) with(continuation) { dispatcher.resumeUndispatched(value) } else continuation.resume(value)
    }

    fun deliverFailure(continuation: CancellableContinuation<*>, throwable: Throwable) {
        val dispatcher = continuation.context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null) with(continuation) { dispatcher.resumeUndispatchedWithException(throwable) }
        else continuation.resumeWithException(throwable)
    }
}
