/*
 * Routes an uncaught coroutine exception to the CoroutineExceptionHandler in the context. It falls
 * back to the global handler when the context has none or when that handler itself throws.
 */
package unnamed;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

import org.jetbrains.annotations.NotNull;

public final class ExceptionHandlingUtils {
  @NotNull
  public static final Throwable combineExceptions(@NotNull Throwable original, @NotNull Throwable other) {
    // Returns the original unchanged when both are the same object; otherwise the handler failure
    // becomes the cause and the original is attached as suppressed.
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
      CoroutineExceptionHandler errorScope = context.get(CoroutineExceptionHandler.Key);
      if (errorScope != null) {
        errorScope.handleException(context, exception);
        return;
      }
    } catch (Throwable handlerError) {
      // A throwing handler sends both exceptions on together, so neither is lost.
      CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, combineExceptions(exception, handlerError));
      return;
    }

    CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
  }
}
