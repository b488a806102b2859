/*
 * Job handler that acts on cancellation, forwarding its owning job to a child and passing child
 * failures back up to that owner. It serves both as a completion handler and as the ChildHandle
 * that links the two.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.JvmField;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResumeOnCancel extends JobNode implements ChildHandle {
    @JvmField
    @NotNull
    public final ChildJob continuation;

    public ResumeOnCancel(
            @NotNull ChildJob continuation
    ) {
        this.continuation = continuation;
    }

    @Override
    public boolean getOnCancelling() {
        return true;
    }

    // Hands the owning job to the continuation when this handler is invoked.
    @Override
    public void invoke(@Nullable Throwable throwable) {
        continuation.parentCancelled(getJob());
    }

    @NotNull
    @Override
    public Job getParent() {
        // The parent is the job that this handler is installed on.
        return this.getJob();
    }

    /**
     * Bridges the function-style call, so a cause that is not a Throwable (and is not null) throws
     * ClassCastException, and the result is always Unit.
     */
    public Object invoke(Object cause) {
        this.invoke((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public boolean childCancelled(@NotNull Throwable cause) {
        // Returns the owning job's own verdict on the child's failure.
        return this.getJob().childCancelled(cause);
    }
}
