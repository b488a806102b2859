/*
 * Parks the current thread for a bounded time and records a blocker object for the wait.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

final class ParkSupport {
    static void parkNanos(Object thisObject, long duration) {
        // Durations above this constant are cut down to it.
        LockSupport.parkNanos(thisObject, Math.min(duration, 2147483647999999999L));
    }
}
