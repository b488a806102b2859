package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DisposeOnCancelHandler extends ResumeHandlerBase {
  @NotNull
  private final ChildHandle handle;

  public DisposeOnCancelHandler(@NotNull ChildHandle handle) {
    this.handle = handle;
  }

  @Override
  public void onCancellation(@Nullable Throwable cause) {
    // Disposes regardless of cause, including null.
    handle.dispose();
  }

  @Override
  public Object invoke(Object o) {
    // Null passes the cast; a non-Throwable argument throws ClassCastException.
    onCancellation((Throwable) o);
    return Unit.INSTANCE;
  }
}
