/*
 * Defines a context element that receives uncaught exceptions through handleException and is keyed
 * by the single ErrorHandlerKey instance. ErrorHandlerDefaults forwards plus, minusKey, get and
 * fold to the standard CoroutineContext.Element defaults, taking the element as an explicit first
 * argument, so implementations can delegate to them.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Context element that handles uncaught coroutine exceptions.
 */
public interface SdkCoroutineScope extends CoroutineContext.Element {
  /**
   * Every implementation shares this key, so a context holds at most one such element, and adding
   * another replaces it.
   */
  @NotNull ErrorHandlerKey key = ErrorHandlerKey.instance;

  void handleException(@NotNull CoroutineContext context, @NotNull Throwable error);

  final class ErrorHandlerDefaults {
    @NotNull
    public static CoroutineContext plusContext(@NotNull SdkCoroutineScope $this, @NotNull CoroutineContext context) {
      return CoroutineContext.Element.DefaultImpls.plus($this, context);
    }

    @NotNull
    public static CoroutineContext minusKeyContext(@NotNull SdkCoroutineScope $this, @NotNull CoroutineContext.Key<?> key) {
      return CoroutineContext.Element.DefaultImpls.minusKey($this, key);
    }

    @Nullable
    public static <E extends CoroutineContext.Element> E getElement(@NotNull SdkCoroutineScope $this, @NotNull CoroutineContext.Key<E> key) {
      return CoroutineContext.Element.DefaultImpls.get($this, key);
    }

    public static <R> R foldElements(@NotNull SdkCoroutineScope $this, R initial, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      return CoroutineContext.Element.DefaultImpls.fold($this, initial, operation);
    }
  }

  final class ErrorHandlerKey implements CoroutineContext.Key<SdkCoroutineScope> {
    static final ErrorHandlerKey instance = new ErrorHandlerKey();

    /**
     * The private constructor keeps the key a singleton, so every lookup uses the same key object.
     */
    private ErrorHandlerKey() {
    }
  }
}
