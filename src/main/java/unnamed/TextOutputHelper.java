/*
 * Holds one deprecated setter whose body is empty, so calling it has no effect.
 */
package unnamed;

import androidx.media3.exoplayer.text.TextOutput;

import java.util.List;

public final class TextOutputHelper {

    @Deprecated
    public static void setOutput(TextOutput output, List list) {
    }
}
