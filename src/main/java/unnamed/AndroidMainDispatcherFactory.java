package unnamed;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AndroidMainDispatcherFactory implements ObjectFactory {
  @Override
  public @NotNull CoroutineCtx createDispatcher(@NotNull List<? extends ObjectFactory> allFactories) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
    Looper mainLooper = Looper.getMainLooper();
    if (mainLooper == null) {
      throw new IllegalStateException("The main looper is not available");
    } else {
      return new HandlerDispatcher(HandlerFactory.createHandler(mainLooper, true), null, 2, null);
    }
  }

  @Override
  public @NotNull String hintOnError() {
    return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
  }

  @Override
  public int loadPriority() {
    return 1073741823;
  }
}
