package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ThreadDispatcher extends EventLoopBase {

    @NotNull
    private final Thread thread;

    public ThreadDispatcher(@NotNull Thread thread) {
        this.thread = thread;
    }

    @Override
    @NotNull
    protected Thread getThread() {
        return this.thread;
    }
}
