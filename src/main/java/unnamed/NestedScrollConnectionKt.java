/*
 * Provides default bodies for the four NestedScrollConnection callbacks, none of which consumes
 * anything. Scroll calls chain dispatch to a zero helper that returns Offset.Zero. Fling calls
 * chain default to dispatch to a zero helper that returns a boxed Velocity.Zero. The fling helpers
 * take a Continuation but never suspend; they return their value at once, so callers get an
 * immediate result.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NestedScrollConnectionKt {
    /**
     * Returning a zero offset means none of the available pre-scroll delta is consumed; all
     * arguments are ignored.
     */
    public static long zeroPreScroll(NestedScrollConnection connection, long available, int source) {
        return Offset.Companion.getZero_F1C5BW0();
    }

    public static long zeroPostScroll(NestedScrollConnection connection, long consumed, long available, int source) {
        return Offset.Companion.getZero_F1C5BW0();
    }

    /**
     * Velocity is an inline value class, so box_impl wraps the packed zero as an object, which the
     * Object return type of a suspend-style function needs.
     */
    public static Object zeroPreFling(NestedScrollConnection connection, long available, Continuation continuation) {
        return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
    }

    public static Object zeroPostFling(NestedScrollConnection connection, long consumed, long available, Continuation continuation) {
        return Velocity.box_impl(Velocity.Companion.getZero_9UxMQ8M());
    }

    /**
     * The dispatch wrappers delegate unchanged, so editing a zero helper changes every path that
     * reaches it.
     */
    public static long dispatchPreScroll(NestedScrollConnection connection, long available, int source) {
        return zeroPreScroll(connection, available, source);
    }

    public static long dispatchPostScroll(NestedScrollConnection connection, long consumed, long available, int source) {
        return zeroPostScroll(connection, consumed, available, source);
    }

    @Nullable
    public static Object dispatchPreFling(NestedScrollConnection connection, long available, @NotNull Continuation continuation) {
        return zeroPreFling(connection, available, continuation);
    }

    /**
     * Chain is default to dispatch to zero, and the continuation is passed along unused.
     */
    public static Object defaultPreFling(NestedScrollConnection connection, long available, Continuation continuation) {
        return dispatchPreFling(connection, available, continuation);
    }

    @Nullable
    public static Object dispatchPostFling(NestedScrollConnection connection, long consumed, long available, @NotNull Continuation continuation) {
        return zeroPostFling(connection, consumed, available, continuation);
    }

    public static Object defaultPostFling(NestedScrollConnection connection, long consumed, long available, Continuation continuation) {
        return dispatchPostFling(connection, consumed, available, continuation);
    }
}
