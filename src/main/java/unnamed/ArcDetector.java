package unnamed;

import android.content.pm.PackageManager;

public class ArcDetector {
    /**
     * Arc Detector to check for Google Play feature Chrome OS.
     */
    public static boolean isArcSupported(PackageManager packageManager) {
        // True only when the device reports the org.chromium.arc system feature.
        return packageManager.hasSystemFeature("org.chromium.arc");
    }
}
