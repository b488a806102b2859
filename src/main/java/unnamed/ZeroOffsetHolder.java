/*
 * Builds one click position once, at class initialization, via ClickPositions.Factory.fromOffset
 * from Compose's zero Offset. The getter returns that same instance on every call.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;

import org.jetbrains.annotations.NotNull;

public final class ZeroOffsetHolder {
    @NotNull
    public static final UserEventTracking.ClickEvents.ClickPosition zeroOffsetState = ClickPositions.Factory.fromOffset(Offset.Companion.getZero_F1C5BW0());

    @NotNull
    public static final UserEventTracking.ClickEvents.ClickPosition getZeroOffsetState() {
        return zeroOffsetState;
    }
}
