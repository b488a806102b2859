/*
 * Keeps one coroutine event loop per thread in a thread-local. getEventLoop returns the current
 * thread's loop and creates one on first use, while getEventLoopOrNull only reads and can return
 * null; resetEventLoop clears the slot, so the next getEventLoop creates a fresh loop.
 */
package unnamed;

import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.EventLoopKt;
import kotlinx.coroutines.internal.Symbol;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventLoopHolder {

    @NotNull
    public static final EventLoopHolder INSTANCE = new EventLoopHolder();

    @NotNull
    private static final ThreadLocal<EventLoop> eventLoop;

    private EventLoopHolder() {
    }

    public final void setEventLoop(@NotNull EventLoop eventLoop2) {
        eventLoop.set(eventLoop2);
    }

    public final void resetEventLoop() {
        eventLoop.set(null);
    }

    @NotNull
    public final EventLoop getEventLoop() {
        ThreadLocal<EventLoop> threadLocal = eventLoop;
        EventLoop eventLoop2 = threadLocal.get();
        if (eventLoop2 != null) {
            return eventLoop2;
        }

        // Reached only when this thread has no loop yet; storing the new loop makes later calls on
        // the same thread reuse it.
        EventLoop created = EventLoopKt.createEventLoop();
        threadLocal.set(created);
        return created;
    }

    @Nullable
    public final EventLoop getEventLoopOrNull() {
        return eventLoop.get();
    }

    static {
        String str = "ThreadLocalEventLoop";

        eventLoop = ThreadLocals.createThreadLocal(new Symbol(str));
    }
}
