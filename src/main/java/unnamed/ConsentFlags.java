package unnamed;

/**
 * Every accessor is synchronized on the class, so a value set on one thread is seen by readers on
 * other threads. All flags start false.
 */
public class ConsentFlags {
    private static boolean trackingEnabled;
    private static boolean debugEnabled;
    private static boolean testMode;

    /**
     * @param trackingEnabled enable tracking.
     */
    public static synchronized void setTrackingEnabled(boolean trackingEnabled) {
        ConsentFlags.trackingEnabled = trackingEnabled;
    }

    /**
     * @return {@code true} if the tracking is enabled and {@code false} otherwise
     */
    public static synchronized boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    /**
     * @return {@code true} if the debug is enabled and {@code false} otherwise
     */
    public static synchronized boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * @return {@code true} if the test mode is enabled and {@code false} otherwise
     */
    public static synchronized boolean isTestMode() {
        return testMode;
    }
}
