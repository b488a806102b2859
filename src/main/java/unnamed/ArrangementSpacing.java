/*
 * Spacing lookup for vertical arrangements that returns zero dp for any arrangement passed in.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

public final class ArrangementSpacing {
    public static float getSpacing(Arrangement.Vertical vertical) {
        return defaultSpacing(vertical);
    }

    public static float defaultSpacing(Arrangement.Vertical vertical) {
        return Dp.constructor_impl(0);
    }
}
