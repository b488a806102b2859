package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * Exceptions that can produce another instance of their own type.
 */
public interface ChainedThrowable<T extends Throwable & ChainedThrowable<T>> {
  @Nullable T copyException();
}
