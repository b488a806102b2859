/*
 * Supplies the coroutine contexts for default, IO, main and unconfined work, so implementations
 * decide which dispatcher backs each kind.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public interface DispatcherProvider {

    @NotNull
    CoroutineContext getDefault();

    @NotNull
    CoroutineContext getIo();

    @NotNull
    CoroutineContext getMain();

    @NotNull
    CoroutineContext getUnconfined();
}
