/*
 * Builds a coroutine ThreadContextElement that sets the given ThreadLocal to the value while
 * coroutines carrying the element run.
 */
package unnamed;

import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.ThreadLocalElement;

import org.jetbrains.annotations.NotNull;

public final class ThreadLocalFactory {
    @NotNull
    public static final <T> ThreadContextElement<T> asThreadLocalState(@NotNull ThreadLocal<T> $this$asThreadContextElement, T value) {
        return new ThreadLocalElement<>(value, $this$asThreadContextElement);
    }
}
