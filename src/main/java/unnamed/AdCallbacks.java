/*
 * Static hooks on an ad object; each body is empty, so calls have no effect.
 */
package unnamed;

import com.applovin.impl.g8;

public final class AdCallbacks {
    public static void dispose(g8 ad) {
    }

    public static void setEnabled(g8 ad, boolean enabled) {
    }

    public static void release(g8 ad) {
    }
}
