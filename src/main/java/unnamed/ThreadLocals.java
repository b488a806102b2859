package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ThreadLocals {
    @NotNull
    public static final <T> ThreadLocal<T> createThreadLocal(@NotNull ThreadLocalTag tag) {
        return new ThreadLocal<>();
    }
}
