package unnamed;

import com.monetization.ads.exo.drm.g;

public final class DrmInitializer {

    static {
        // Reading g.b.a makes g.b initialize when this class loads
        g.b simpleName = g.b.a;
    }

    public static void init() {
    }
}
