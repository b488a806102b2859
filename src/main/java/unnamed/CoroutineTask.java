/*
 * Runs a suspend block as a coroutine created inactive: the constructor only builds the block's
 * continuation, and the block first runs when onStart fires, through a cancellable start.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.intrinsics.CancellableKt;

import org.jetbrains.annotations.NotNull;

final class CoroutineTask<T> extends AbstractCoroutine<T> {
    @NotNull
    private final Continuation<Unit> continuation;

    public CoroutineTask(@NotNull CoroutineContext context, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function) {
        super(context, true, false);
        // This task is both the block's receiver scope and its completion, so the block's result
        // completes this coroutine.
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(function, this, this);
    }

    @Override
    protected void onStart() {
        CancellableKt.startCoroutineCancellable(this.continuation, this);
    }
}
