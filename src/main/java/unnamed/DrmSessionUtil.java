package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class DrmSessionUtil {
  // Touches the empty reference so that DrmSessionManager is initialized together with this class.
  static {
    DrmSessionManager.DrmSessionReference reference = DrmSessionManager.DrmSessionReference.EMPTY;
  }

  /**
   * Empty; calling it triggers class initialization, running the static block above.
   */
  public static void ensureLoaded() {
  }
}
