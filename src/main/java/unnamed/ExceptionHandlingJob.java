/*
 * A completable job that caches whether any ancestor job handles exceptions; the answer is
 * computed once in the constructor, after the parent is attached. complete and
 * completeExceptionally both go through makeCompleting, and completeExceptionally wraps the cause
 * in CompletedExceptionally.
 */
package unnamed;

import kotlin.PublishedApi;
import kotlin.Unit;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@PublishedApi
public class ExceptionHandlingJob extends JobSupport implements CompletableJob {
  private final boolean handlesExceptions;

  public ExceptionHandlingJob(@Nullable Job parent) {
    super(true);
    // initParentJob must run before computeHandlesExceptions, because the walk starts from the
    // parent handle that it sets.
    this.initParentJob(parent);
    this.handlesExceptions = this.computeHandlesExceptions();
  }

  // Walks up the parent chain until a job that handles exceptions is found.
  private final boolean computeHandlesExceptions() {
    // A null or non-JobNode handle, as for a job with no parent, yields false.
    ChildHandle handle = this.getParentHandle$kotlinx_coroutines_core();
    JobNode parentHandle;
    if (handle instanceof JobNode) {
      parentHandle = (JobNode) handle;
    } else {
      parentHandle = null;
    }

    if (parentHandle != null) {
      JobSupport job = parentHandle.getJob();
      if (job != null) {
        do {
          // The direct parent is checked first, so a parent that handles exceptions returns true
          // without walking further.
          if (job.getHandlesException$kotlinx_coroutines_core()) {
            return true;
          }

          ChildHandle nextHandle = job.getParentHandle$kotlinx_coroutines_core();
          JobNode nextParent;
          if (nextHandle instanceof JobNode) {
            nextParent = (JobNode) nextHandle;
          } else {
            nextParent = null;
          }

          // The walk ends at the first ancestor whose parent handle is not a JobNode, e.g. a root
          // job.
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
  public boolean getOnCancelComplete$kotlinx_coroutines_core() {
    // Returning true lets cancellation finish this job at once, without waiting for a completion
    // call.
    return true;
  }

  @Override
  public boolean getHandlesException$kotlinx_coroutines_core() {
    return this.handlesExceptions;
  }

  @Override
  public boolean complete() {
    // Returns false if the job was already completing or complete.
    return this.makeCompleting$kotlinx_coroutines_core(Unit.INSTANCE);
  }

  @Override
  public boolean completeExceptionally(@NotNull Throwable cause) {
    return this.makeCompleting$kotlinx_coroutines_core(new CompletedExceptionally(cause, false));
  }
}
