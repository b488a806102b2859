/*
 * Exposes one coroutine context, read once at class load from the io property of a newly created
 * scheduler.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class CoroutineDispatchers {
    @NotNull public static final CoroutineContext ioContext = Schedulers.createScheduler().getIo();

    public static final CoroutineContext getIoContext() {
        return ioContext;
    }
}
