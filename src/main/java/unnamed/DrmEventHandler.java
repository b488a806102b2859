package unnamed;

import com.monetization.ads.exo.drm.m;
import com.yandex.mobile.ads.impl.lc1;

public final class DrmEventHandler {

    /**
     * The body is empty, so the arguments are neither read nor changed.
     */
    public static void onSessionKeys(m drm, byte[] data, lc1 target) {
    }
}
