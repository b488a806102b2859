/*
 * Static hook that takes a DTBAdListener and a View and returns nothing.
 */
package unnamed;

import android.view.View;

import com.amazon.device.ads.DTBAdListener;

public final class DtbAdListeners {
    public static void bindAdListener(DTBAdListener requestListener, View view) {
    }
}
