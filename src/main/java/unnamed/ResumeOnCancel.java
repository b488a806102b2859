package unnamed;

import kotlin.Unit;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Cancellation handler bound to one continuation; the job comes from InvokeHandlerBase.
 */
public final class ResumeOnCancel extends InvokeHandlerBase implements CancelCallback {
    @JvmField
    @NotNull
    public final ResumableContinuation continuation;

    public ResumeOnCancel(
            @NotNull ResumableContinuation continuation
    ) {
        this.continuation = continuation;
    }

    // Hands the owning job to the continuation when this handler is invoked.
    @Override
    public void onCancel(@Nullable Throwable throwable) {
        // The throwable is not used; only the owning job is passed on.
        continuation.detachOnCancel(getJob());
    }

    @NotNull
    @Override
    public PublicJob getParent() {
        return this.getJob();
    }

    @Override
    public Object invoke(Object cause) {
        // A non-Throwable cause fails the cast, while null passes. The method always returns Unit.
        this.onCancel((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public boolean tryCancel(@NotNull Throwable cause) {
        // Cancellation is sent to the job, not to the continuation.
        return this.getJob().tryCancelWith(cause);
    }
}
