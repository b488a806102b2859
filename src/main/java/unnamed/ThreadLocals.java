/*
 * Creates a fresh, empty ThreadLocal on each call; the Symbol tag is accepted but not used.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

import org.jetbrains.annotations.NotNull;

public final class ThreadLocals {
    @NotNull
    public static final <T> ThreadLocal<T> createThreadLocal(@NotNull Symbol tag) {
        return new ThreadLocal<>();
    }
}
