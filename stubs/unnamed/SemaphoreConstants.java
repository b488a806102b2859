package unnamed;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Stand-in for the constants that kotlinx.coroutines keeps private in its Semaphore.kt: the
 * segment size (the same system property and default) and the marker of a cancelled slot.
 */
final class SemaphoreConstants {
    private static final int SEGMENT_SIZE = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
    private static final Symbol CANCELLED = new Symbol("CANCELLED");

    static int getSegmentSize() {
        return SEGMENT_SIZE;
    }

    static Symbol getCancelledMarker() {
        return CANCELLED;
    }
}
