/*
 * Contract for a coroutine dispatcher that can resume a continuation after a delay and run a block
 * once a timeout expires, returning a handle to cancel it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.DisposableHandle;

import org.jetbrains.annotations.NotNull;

public interface Delay {
    void scheduleResumeAfterDelay(long l, @NotNull CancellableContinuation<? super Unit> cancellableContinuation);

    @NotNull
    DisposableHandle invokeOnTimeout(long l, @NotNull Runnable runnable, @NotNull CoroutineContext coroutineContext);

    /**
     * invokeOnTimeout here hands the block, time and context to the default delay from
     * DefaultExecutorKt rather than to the given Delay.
     */
    public final class DelayHelper {
        @NotNull
        public static DisposableHandle invokeOnTimeout(@NotNull Delay delay, long timeMillis, @NotNull Runnable block, @NotNull CoroutineContext context) {
            return DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(timeMillis, block, context);
        }
    }
}
