/*
 * Static DRM helpers that answer with the library's no-DRM constants. The deprecated default
 * manager is DrmSessionManager.DRM_UNSUPPORTED, and acquiring a session yields the shared
 * DrmSessionReference.EMPTY.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class DrmSessionUtils {

    static {
        DrmSessionManager manager = DrmSessionManager.DRM_UNSUPPORTED;
    }

    public static void releaseSession(DrmSessionManager drmSessionManager) { }

    public static void prepareSession(DrmSessionManager drmSessionManager) { }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static DrmSessionManager getDefaultDrmSessionManager() {
        return DrmSessionManager.DRM_UNSUPPORTED;
    }

    /**
     * Returns DrmSessionReference.EMPTY whatever manager, dispatcher or format is passed, and the
     * dispatcher may be null.
     */
    public static DrmSessionManager.DrmSessionReference acquireSession(
            DrmSessionManager drmSessionManager,
            @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher,
            Format format
    ) {
        return (DrmSessionManager.DrmSessionReference) DrmSessionManager.DrmSessionReference.EMPTY;
    }
}
