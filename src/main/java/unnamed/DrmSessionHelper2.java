/*
 * DRM session helpers that report no DRM support. The getter returns the library's unsupported-DRM
 * manager, and the acquire and release calls leave the manager untouched.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;

public final class DrmSessionHelper2 {
    static {
        DrmSessionManager manager = DrmSessionManager.DRM_UNSUPPORTED;
    }

    @Deprecated
    public static DrmSessionManager getUnsupportedDrmManager() {
        return DrmSessionManager.DRM_UNSUPPORTED;
    }

    public static void release(DrmSessionManager manager) {
    }

    public static void acquire(DrmSessionManager manager) {
    }

    public static DrmSessionManager.DrmSessionReference
    acquireReference(DrmSessionManager manager,
                     @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher,
                     Format format) {
        // Returns the empty reference whatever manager, dispatcher or format is given. Releasing
        // that reference later does nothing.
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }
}
