/*
 * Implements Ktor's HandlerWrapper by keeping one handler, fixed at construction and returned by
 * getHandler, that takes a failure cause and the request. Its trailing Continuation parameter and
 * Object return follow Kotlin's calling convention for a suspend function seen from Java.
 */
package unnamed;

import io.ktor.client.plugins.HandlerWrapper;
import io.ktor.client.request.HttpRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the handler called with a failure cause and its {@link HttpRequest}.
 */
public final class ErrorHandlerHolder implements HandlerWrapper {

    @NotNull
    private final Function3<Throwable, HttpRequest, Continuation<? super Unit>, Object> handler;

    public ErrorHandlerHolder(@NotNull Function3<Throwable, HttpRequest, Continuation<? super Unit>, Object> handler) {
        this.handler = handler;
    }

    @NotNull
    public final Function3<Throwable, HttpRequest, Continuation<? super Unit>, Object> getHandler() {
        return handler;
    }
}
