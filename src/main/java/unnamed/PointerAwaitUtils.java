/*
 * Static bridges for pointer-input scopes. One routine fills a defaulted pointer pass before
 * awaiting an event, and the timeout helpers delegate step by step until they invoke the block.
 * The rest forward density and unit conversions to DensityDefaults, or report a zero touch
 * padding. All methods are stateless, and each takes the scope as its first argument.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.unit.DpRect;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PointerAwaitUtils {
    /**
     * Bit 1 of mask marks pointerEventPass as defaulted, and a non-null obj is rejected, so calls
     * that pass one through are not allowed.
     */
    static public Object awaitPointerEventWithDefaults(AwaitPointerEventScope $receiver, PointerEventPass pointerEventPass, Continuation continuation, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: awaitPointerEvent");
        }
        // Example: mask 1 makes the pass Main whatever was passed, while mask 0 keeps the caller's
        // pass.
        if (1 == (mask & 1)) {
            pointerEventPass = PointerEventPass.Main;
        }
        // The continuation is handed through unchanged, so the result may be a suspension marker
        // rather than an event.
        return $receiver.awaitPointerEvent(pointerEventPass, continuation);
    }

    public static long floatToSp(AwaitPointerEventScope scope, float value) {
        return DensityDefaults.floatToSp(scope, value);
    }

    /**
     * End of the withTimeout chain: it runs block with the scope and continuation and returns
     * whatever block returns.
     */
    public static Object withTimeoutImpl(AwaitPointerEventScope scope, long timeMillis, Function2 block,
            Continuation continuation) {
        return block.invoke(scope, continuation);
    }

    /**
     * The call order is withTimeout, then withTimeoutDefault, then withTimeoutImpl, and each step
     * passes all four arguments on.
     */
    public static Object withTimeout(AwaitPointerEventScope scope, long timeMillis, Function2 block,
            Continuation continuation) {
        return withTimeoutDefault(scope, timeMillis, block, continuation);
    }

    public static int roundTextUnitToPx(AwaitPointerEventScope scope, long value) {
        return DensityDefaults.roundTextUnitToPx(scope, value);
    }

    /**
     * Goes through defaultExtendedTouchPadding, so changing that method changes this result too.
     */
    public static long getExtendedTouchPadding(AwaitPointerEventScope scope) {
        return defaultExtendedTouchPadding(scope);
    }

    public static int roundDpToPx(AwaitPointerEventScope scope, float value) {
        return DensityDefaults.roundDpToPx(scope, value);
    }

    public static long dpToSp(AwaitPointerEventScope scope, float value) {
        return DensityDefaults.dpToSp(scope, value);
    }

    /**
     * End of the withTimeoutOrNull chain, which runs block directly with the scope and
     * continuation.
     */
    public static Object withTimeoutOrNullImpl(AwaitPointerEventScope scope, long timeMillis, Function2 block,
            Continuation continuation) {
        return block.invoke(scope, continuation);
    }

    @Nullable
    public static Object withTimeoutOrNullDefault(AwaitPointerEventScope scope, long timeMillis,
            @NotNull Function2 block, @NotNull Continuation continuation) {
        return withTimeoutOrNullImpl(scope, timeMillis, block, continuation);
    }

    public static Rect toRect(AwaitPointerEventScope scope, DpRect rect) {
        return DensityDefaults.toRect(scope, rect);
    }

    @Nullable
    public static Object withTimeoutDefault(AwaitPointerEventScope scope, long timeMillis,
            @NotNull Function2 block, @NotNull Continuation continuation) {
        return withTimeoutImpl(scope, timeMillis, block, continuation);
    }

    public static long intToSp(AwaitPointerEventScope scope, int value) {
        return DensityDefaults.intToSp(scope, value);
    }

    public static long dpSizeToSize(AwaitPointerEventScope scope, long size) {
        return DensityDefaults.dpSizeToSize(scope, size);
    }

    public static float dpToPx(AwaitPointerEventScope scope, float value) {
        return DensityDefaults.dpToPx(scope, value);
    }

    public static float textUnitToPx(AwaitPointerEventScope scope, long value) {
        return DensityDefaults.textUnitToPx(scope, value);
    }

    public static float intToDp(AwaitPointerEventScope scope, int value) {
        return DensityDefaults.intToDp(scope, value);
    }

    /**
     * The call order is withTimeoutOrNull, then withTimeoutOrNullDefault, then
     * withTimeoutOrNullImpl.
     */
    public static Object withTimeoutOrNull(AwaitPointerEventScope scope, long timeMillis, Function2 block,
            Continuation continuation) {
        return withTimeoutOrNullDefault(scope, timeMillis, block, continuation);
    }

    public static long sizeToDpSize(AwaitPointerEventScope scope, long size) {
        return DensityDefaults.sizeToDpSize(scope, size);
    }

    public static float floatToDp(AwaitPointerEventScope scope, float value) {
        return DensityDefaults.floatToDp(scope, value);
    }

    public static float textUnitToDp(AwaitPointerEventScope scope, long value) {
        return DensityDefaults.textUnitToDp(scope, value);
    }

    /**
     * Returns Size.Zero in its packed long form, so the width and height are both 0.
     */
    public static long defaultExtendedTouchPadding(AwaitPointerEventScope scope) {
        return Size.Companion.getZero_NH_jbRc();
    }
}
