/*
 * Holds MRAID orientation settings: whether orientation may change, and a forced-orientation code.
 * parseForceOrientation turns "portrait", "landscape" or "none" into 0, 1 or 2, and
 * forceOrientationName reverses that mapping. resolveOrientation combines the stored pair with the
 * device's current configuration orientation into a single int. toString prints the text name
 * rather than the raw code.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class MraidOrientationProperties {
    private static final String FORCE_ORIENTATION_NONE_STR = "none";
    private static final String FORCE_ORIENTATION_PORTRAIT_STR = "portrait";
    private static final String FORCE_ORIENTATION_STR_LANDSCAPE = "landscape";
    public boolean allowOrientationChange;
    /**
     * 0 portrait, 1 landscape, 2 none, following the list order in parseForceOrientation; any
     * other value prints as "error".
     */
    public int forceOrientation;

    public MraidOrientationProperties(boolean allowOrientationChange, int forceOrientation) {
        this.allowOrientationChange = allowOrientationChange;
        this.forceOrientation = forceOrientation;
    }

    public static int parseForceOrientation(String orientationString) {
        // The position in this fixed list is the code, so "landscape" gives 1.
        int index = Arrays.asList(new String[]{FORCE_ORIENTATION_PORTRAIT_STR, FORCE_ORIENTATION_STR_LANDSCAPE, FORCE_ORIENTATION_NONE_STR}).indexOf(orientationString);
        if (index != -1) {
            return index;
        }
        // Unknown strings, and null, fall back to 2, the same code as "none".
        return 2;
    }

    public int resolveOrientation(@NonNull Context context) {
        boolean isPortraitScreen = context.getResources().getConfiguration().orientation == 1;
        int i = this.forceOrientation;
        // Codes 0 and 1 return fixed results and ignore allowOrientationChange.
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 0;
        }
        // For code 2 or any other code, the result is -1 if changes are allowed. Otherwise it is 1
        // when the screen is currently portrait and 0 when it is not.
        return this.allowOrientationChange ? -1 : isPortraitScreen ? 1 : 0;
    }

    /**
     * Inverse of parseForceOrientation for codes 0 to 2.
     */
    public String forceOrientationName() {
        int i = this.forceOrientation;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return "error";
                }
                return FORCE_ORIENTATION_NONE_STR;
            }
            return FORCE_ORIENTATION_STR_LANDSCAPE;
        }
        return FORCE_ORIENTATION_PORTRAIT_STR;
    }

    @Override
    @NonNull
    public String toString() {
        return "MRAIDOrientationProperties{allowOrientationChange=" + this.allowOrientationChange + ", forceOrientation=" + forceOrientationName() + '}';
    }
}
