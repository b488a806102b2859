package unnamed;

import androidx.annotation.NonNull;

/**
 * Container class for current timestamp.
 */
public class TimeSource {

    /**
     * One shared instance. currentTime reads the wall clock, which can jump when the device time
     * changes.
     */
    @NonNull
    private static TimeSource instance = new TimeSource();

    /**
     * Returns a singleton instance of the TimeSource.
     *
     * @return {@link TimeSource} instance.
     */
    @NonNull
    public static TimeSource getInstance() {
        return instance;
    }

    /**
     * Returns current device time in milliseconds.
     *
     * @return Actual current device time in milliseconds since January 1, 1970 UTC.
     */
    public long currentTime() {
        return System.currentTimeMillis();
    }
}
