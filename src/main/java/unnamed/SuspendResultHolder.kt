@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CancellableContinuationImpl as CancellableCont
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart as CoroutineStartMode
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.SelectImplementation as SuspendResultBase

@PublishedApi
internal class SuspendResultHolder<R>(
    continuation: Continuation<R>
) : SuspendResultBase<R>(continuation.context) {

    private val continuation: CancellableCont<R> =
        CancellableCont(continuation.intercepted(), 1)

    @PublishedApi
    internal fun awaitResult(): Any? {
        // If already completed, return at once without starting the awaiting coroutine.
        if (continuation.isCompleted) {
            return continuation.getResult()
        }
        CoroutineScope(context).launch(
            start = CoroutineStartMode.UNDISPATCHED,
        ) {
            val value = try {
                // The library's doSelect, reached through the base type: the Kotlin compiler fails on a
                // library's internal member called through a subclass.
                (this@SuspendResultHolder as SuspendResultBase<R>).doSelect()
            } catch (throwable: Throwable) {
                // A failure from doSelect completes the continuation exceptionally instead of
                // escaping launch.
                ResultDelivery.deliverFailure(continuation, throwable)
                return@launch
            }
            ResultDelivery.deliver(continuation, value)
        }
        return continuation.getResult()
    }

    @PublishedApi
    internal fun resumeWithException(exception: Throwable) {
        continuation.resumeWith(Result.failure(exception))
    }
}
