/*
 * Supplies the coroutine main dispatcher on Android by wrapping the main looper in a
 * HandlerContext; the list of other factories passed in is ignored.
 */
package unnamed;

import android.os.Looper;

import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import org.jetbrains.annotations.NotNull;

public final class AndroidMainDispatcherFactory implements MainDispatcherFactory {
  @Override
  public @NotNull MainCoroutineDispatcher createDispatcher(@NotNull List<? extends MainDispatcherFactory> allFactories) {
    Looper mainLooper = Looper.getMainLooper();
    // Fails fast when Looper.getMainLooper() returns null rather than building a dispatcher with
    // no looper behind it.
    if (mainLooper == null) {
      throw new IllegalStateException("The main looper is not available");
    } else {
      // The true flag asks asHandler for an async handler, so posted messages are not held back by
      // sync barriers.
      return new HandlerContext(HandlerDispatcherKt.asHandler(mainLooper, true), null);
    }
  }

  @Override
  public @NotNull String hintOnError() {
    return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
  }

  @Override
  public int getLoadPriority() {
    // When several MainDispatcherFactory implementations are found, the one with the highest load
    // priority is chosen.
    return 1073741823;
  }
}
