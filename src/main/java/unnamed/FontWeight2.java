/*
 * Maps a weight constant to the matching Typeface from a given FontFamily2.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

public enum FontWeight2 {
    REGULAR,
    MEDIUM,
    BOLD,
    LIGHT;

    public Typeface getTypeface(@NonNull FontFamily2 fontFamily) {
        switch (this) {
            case BOLD:
                return fontFamily.getBold();
            case MEDIUM:
                return fontFamily.getMedium();
            case LIGHT:
                return fontFamily.getLight();
            // REGULAR lands here. Any constant without a case of its own would also get
            // getRegular, while LIGHT, for example, gets getLight.
            default:
                return fontFamily.getRegular();
        }
    }
}
