/*
 * Coroutine event loop bound to a thread supplied at construction; getThread returns that thread
 * to the base EventLoopImplBase.
 */
package unnamed;

import kotlinx.coroutines.EventLoopImplBase;

import org.jetbrains.annotations.NotNull;

public final class ThreadDispatcher extends EventLoopImplBase {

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
