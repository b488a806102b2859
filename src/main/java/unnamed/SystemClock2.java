/*
 * Lazily created single TimeProvider that reports wall-clock time from System.currentTimeMillis.
 */
package unnamed;

public class SystemClock2 implements TimeProvider {
    private static SystemClock2 sInstance;

    public static SystemClock2 getInstance() {
        if (sInstance == null) {
            sInstance = new SystemClock2();
        }
        return sInstance;
    }

    private SystemClock2() {}

    @Override
    public long currentTimeMillis() {
        // This is wall-clock time, so it can jump when the device clock is changed.
        return System.currentTimeMillis();
    }
}
