package unnamed;

import kotlin.PublishedApi;
import kotlin.Unit;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@PublishedApi
public final class ContinuationResumer extends InvokeHandlerBase {
  @JvmField @NotNull public final CancellableCont<?> continuation;

  public ContinuationResumer(@NotNull CancellableCont<?> continuation) {
    super();
    this.continuation = continuation;
  }

  @Override
  public void onCancel(@Nullable Throwable cause) {
    continuation.onParentCancelled(continuation.getCancellationCause(this.getJob()));
  }

  @Override
  public Object invoke(Object o) {
    onCancel((Throwable)o);
    return Unit.INSTANCE;
  }
}
