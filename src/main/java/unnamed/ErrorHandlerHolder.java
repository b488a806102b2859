package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the handler called with a failure cause and its {@link Upstream}.
 */
public final class ErrorHandlerHolder implements HandlerConfig {

    /**
     * Takes the failure cause, the upstream and a continuation; the continuation makes this
     * callable as a suspending function.
     */
    @NotNull
    private Function3<Throwable, Upstream, Continuation<? super Unit>, Object> handler;

    @NotNull
    public final Function3<Throwable, Upstream, Continuation<? super Unit>, Object> getHandler() {
        return handler;
    }
}
