package unnamed;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class ExceptionHandlingUtils {
  @NotNull
  public static final Throwable combineExceptions(@NotNull Throwable original, @NotNull Throwable other) {
    if (original == other) {
      return original;
    } else {
      RuntimeException combined = new RuntimeException("Exception while trying to handle coroutine exception", other);
      ExceptionsKt.addSuppressed(combined, original);
      return combined;
    }
  }

  public static final void handleUncaught(@NotNull CoroutineContext context, @NotNull Throwable exception) {
    try {
      SdkCoroutineScope errorScope = context.get(SdkCoroutineScope.key);
      if (errorScope != null) {
        errorScope.handleException(context, exception);
        return;
      }
    } catch (Throwable handlerError) {
      CoroutineExceptions.handleCoroutineException(context, combineExceptions(exception, handlerError));
      return;
    }

    CoroutineExceptions.handleCoroutineException(context, exception);
  }
}
