package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ResumeOnCompletion<T> extends ResumeHandlerBase {
    @NotNull
    private final CancellableCont<T> continuation;

    public ResumeOnCompletion(@NotNull CancellableCont<? super T> cancellableCont) {
        this.continuation = (CancellableCont<T>) cancellableCont;
    }

    @Override
    public void handle(@Nullable Throwable cause) {
        Object state = this.getJob().getState();
        if (state instanceof ResultFailure) {
            Continuation continuation = this.continuation;
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(((ResultFailure) state).cause)));
            return;
        }
        Continuation continuation2 = this.continuation;
        Result.Companion companion2 = Result.Companion;
        continuation2.resumeWith(Result.constructor_impl(ResultUnwrapper.unboxState(state)));
    }

    @Override
    public Object invoke(Object arg) {
        handle((Throwable) arg);
        return Unit.INSTANCE;
    }
}
