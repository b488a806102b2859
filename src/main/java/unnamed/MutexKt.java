/*
 * Factory helpers for kotlinx.coroutines Mutex, plus a shared NO_OWNER marker symbol.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;

import org.jetbrains.annotations.NotNull;

public final class MutexKt {
    @NotNull
    private static final Symbol NO_OWNER = new Symbol("NO_OWNER");
    @NotNull
    private final static Symbol ALREADY_LOCKED_BY_OWNER = new Symbol("ALREADY_LOCKED_BY_OWNER");

    @NotNull
    public static final Mutex Mutex(boolean locked) {
        // Passing true creates a mutex that starts out held.
        return new MutexImpl(locked);
    }

    /**
     * Acts as a default-argument bridge: bit 1 of mask forces locked to false, and handler is
     * ignored. For example, mask 1 with locked true still gives an unlocked mutex.
     */
    public static Mutex Mutex$default(boolean locked, int mask, Object handler) {
        if ((mask & 1) != 0) {
            locked = false;
        }

        return Mutex(locked);
    }

    public static final Symbol getNO_OWNER() {
        return NO_OWNER;
    }
}
