package unnamed;

import kotlin.PublishedApi;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@PublishedApi
public class ExceptionHandlingJob extends JobSupport implements WaiterHandle {
  private final boolean handlesExceptions;

  public ExceptionHandlingJob(@Nullable PublicJob parent) {
    super(true);
    this.initParentJob(parent);
    this.handlesExceptions = this.computeHandlesExceptions();
  }

  // Walks up the parent chain until a job that handles exceptions is found.
  private final boolean computeHandlesExceptions() {
    JobHandle handle = this.getParentHandle();
    JobNode parentHandle;
    if (handle instanceof ResumeOnCancel) {
      parentHandle = (ResumeOnCancel) handle;
    } else {
      parentHandle = null;
    }

    if (parentHandle != null) {
      JobSupport job = parentHandle.getJob();
      if (job != null) {
        do {
          if (job.handlesException()) {
            return true;
          }

          JobHandle nextHandle = job.getParentHandle();
          JobNode nextParent;
          if (nextHandle instanceof ResumeOnCancel) {
            nextParent = (ResumeOnCancel) nextHandle;
          } else {
            nextParent = null;
          }

          if (nextParent == null) {
            return false;
          }

          job = nextParent.getJob();
        } while (job != null);
      }
    }

    return false;
  }

  @Override
  public boolean isScopedCoroutine() {
    return true;
  }

  @Override
  public boolean handlesException() {
    return this.handlesExceptions;
  }

  @Override
  public boolean complete() {
    return this.tryComplete(Unit.INSTANCE);
  }

  @Override
  public boolean childCancelled(@NotNull Throwable cause) {
    return this.tryComplete(new ResultFailure(cause, false, 2, null));
  }
}
