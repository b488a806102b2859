package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

@PublishedApi
internal class SuspendResultHolder<R>(
    continuation: Continuation<R>
) : SuspendResultBase<R>(continuation.context) {

    private val continuation: CancellableCont<R> =
        CancellableCont(continuation.intercepted(), 1)

    @PublishedApi
    internal fun awaitResult(): Any? {
        // If already completed, return at once without starting the awaiting coroutine.
        if (continuation.isCompleted()) {
            return continuation.getResult()
        }
        CoroutineLauncher.launch(
            scope = ScopeFactory.create(context),
            start = CoroutineStartMode.UNDISPATCHED,
        ) {
            val value = try {
                awaitValue()
            } catch (throwable: Throwable) {
                // A failure from awaitValue completes the continuation exceptionally instead of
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
