/*
 * Job node that tells a cancellable continuation its parent was cancelled, passing the cause the
 * continuation derives from this node's job. Because getOnCancelling returns true, the node fires
 * as soon as the job starts cancelling, not only when it completes.
 */
package unnamed;

import kotlin.PublishedApi;
import kotlin.Unit;
import kotlin.jvm.JvmField;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.JobNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@PublishedApi
public final class ContinuationResumer extends JobNode {
  @JvmField @NotNull public final CancellableContinuationImpl<?> continuation;

  public ContinuationResumer(@NotNull CancellableContinuationImpl<?> continuation) {
    super();
    this.continuation = continuation;
  }

  @Override
  public boolean getOnCancelling() {
    return true;
  }

  @Override
  public void invoke(@Nullable Throwable cause) {
    continuation.parentCancelled$kotlinx_coroutines_core(continuation.getContinuationCancellationCause(this.getJob()));
  }

  public Object invoke(Object o) {
    // Object-typed entry point that forwards to the Throwable overload and returns Unit.
    invoke((Throwable)o);
    return Unit.INSTANCE;
  }
}
