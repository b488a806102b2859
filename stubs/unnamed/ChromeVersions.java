// Stand-in: android-browser-helper's Chrome package list and version lookup (not served on Maven Central).
package unnamed;

import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.List;

final class ChromeVersions {
    static final List<String> packages = Arrays.asList(
            "com.android.chrome", "com.chrome.beta", "com.chrome.dev", "com.chrome.canary");

    /** The installed package's version code, 0 when it is not installed. */
    static int versionCode(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
