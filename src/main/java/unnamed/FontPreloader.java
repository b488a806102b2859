/*
 * Calling warmUp triggers class loading, whose static block reads Font.Companion; warmUp itself
 * does nothing.
 */
package unnamed;

import androidx.compose.ui.text.ExperimentalTextApi;
import androidx.compose.ui.text.font.Font;

public final class FontPreloader {
    static {
        Font.Companion companion = Font.Companion;
    }

    @ExperimentalTextApi
    public static void warmUp() {
    }
}
