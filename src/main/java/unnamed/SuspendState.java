/*
 * Contract exposing a state object and three functions: a required cancellation handler, a
 * required resume function, and an optional factory that builds a Throwable handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendState {
    @NotNull
    Object getState();

    @NotNull
    Function3<Object, CancellableContinuation2<?>, Object, Unit> getOnCancellation();

    @NotNull
    Function3<Object, Object, Object, Object> getOnResume();

    @Nullable
    Function3<CancellableContinuation2<?>, Object, Object, Function1<Throwable, Unit>> getCancelHandlerFactory();
}
