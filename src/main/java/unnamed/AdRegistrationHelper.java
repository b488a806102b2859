/*
 * Static wrappers over the AdRegistration SDK for test mode, logging and version queries, plus one
 * package-private map of string extras.
 */
package unnamed;

import com.amazon.device.ads.AdRegistration;

import java.util.HashMap;

public class AdRegistrationHelper {

    private static final HashMap<String, String> extras;

    static {
        extras = new HashMap<>();
    }

    public static void setTestMode(boolean isTestMode) {
        AdRegistration.enableTesting(isTestMode);
    }

    public static boolean isTestMode() {
        return AdRegistration.isTestMode();
    }

    public static String getVersion() {
        return AdRegistration.getVersion();
    }

    public static void setLoggingEnabled(boolean enabled) {
        AdRegistration.enableLogging(enabled);
    }

    /**
     * Returns the shared static map itself, so any change a caller makes is seen package-wide;
     * HashMap has no locking.
     */
    static HashMap<String, String> getExtras() {
        return extras;
    }

}
