/*
 * Cache contract that stores an ad id with an expiry time and an optional error.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ExpiringCache {

    boolean putWithExpiry(@NotNull String adId, long expiry, @Nullable InternalAdError adError);

    public final class DefaultImpls {
        /**
         * Kotlin-style default-argument bridge: bit 4 of mask marks adError as omitted, so null is
         * used in its place, and a non-null marker means a super call and throws. For example,
         * mask 4 calls putWithExpiry(adId, expiry, null).
         */
        public final static boolean putWithExpiry(ExpiringCache invoke, String adId, long expiry, InternalAdError adError, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            }
            if ((mask & 4) != 0) {
                adError = null;
            }
            return invoke.putWithExpiry(adId, expiry, adError);
        }
    }
}
