/*
 * Static hooks that take a w72 event logger plus event data such as a string, numbers, load or
 * request info, or an exception. Every body is empty, so each call returns at once without reading
 * or changing any state. Callers may invoke them in any order and as often as they like.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yandex.mobile.ads.impl.aw;
import com.yandex.mobile.ads.impl.d82;
import com.yandex.mobile.ads.impl.ew;
import com.yandex.mobile.ads.impl.w72;

public final class AdListenerEvents {
    public static void logEvent(final w72 adEventLogger, final String s) {
    }

    public static void logEventWithDuration(final w72 adEventLogger, final String s, final long n, final long n2) {
    }

    public static void logIntEvent(final w72 adEventLogger, final int n, final long n2) {
    }

    /**
     * networkInfo may be null. That cannot matter here, because the body never reads it.
     */
    public static void logNetworkEvent(final w72 adEventLogger, final com.yandex.mobile.ads.impl.k80 value, @Nullable final ew networkInfo) {
    }

    public static void logObjectEvent(final w72 adEventLogger, final Object o, final long n) {
    }

    public static void logError(final w72 adEventLogger, final Exception ex) {
    }

    public static void logLoadStart(final w72 adEventLogger, final aw loadInfo) {
    }

    public static void logLoadEnd(final w72 adEventLogger, final aw loadInfo) {
    }

    public static void logTimedEvent(final w72 adEventLogger, final int n, final long n2) {
    }

    public static void logRequest(final w72 adEventLogger, final d82 adRequestInfo) {
    }
}
