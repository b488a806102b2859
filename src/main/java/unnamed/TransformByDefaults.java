/*
 * Fills the defaulted arguments of a transform call from a bit mask and then forwards the call to
 * the TransformScope.
 */
package unnamed;

import androidx.compose.foundation.gestures.TransformScope;
import androidx.compose.ui.geometry.Offset;

@SuppressWarnings("unused")
public final class TransformByDefaults {
    /**
     * Bits 1, 2 and 4 of i mark f, j and f2 as defaulted, and a non-null obj is rejected.
     */
    public static void transformByDefaults(TransformScope transformScope, float f, long j, float f2, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: transformBy-d-4ec7I");
        }
        // Example: i = 5 sets f to 1.0f and f2 to 0.0f but keeps the passed j, while i = 2
        // replaces only j with Offset.Zero.
        if ((i & 1) != 0) {
            f = 1.0f;
        }
        if ((i & 2) != 0) {
            j = Offset.Companion.getZero_F1C5BW0();
        }
        if ((i & 4) != 0) {
            f2 = 0.0f;
        }
        transformScope.transformBy_d_4ec7I(f, j, f2);
    }
}
