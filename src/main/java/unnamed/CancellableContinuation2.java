/*
 * Contract for a continuation that carries a coroutine context, can be resumed directly or through
 * tryResume, and accepts a DisposableHandle for cancellation.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CancellableContinuation2<R> {

    @NotNull
    CoroutineContext getContext();

    void resume(@Nullable Object value);

    boolean tryResume(@NotNull Object value, @Nullable Object idempotent);

    void invokeOnCancellation(@NotNull DisposableHandle handler);
}
