package unnamed;

import androidx.annotation.Nullable;

import androidx.media3.exoplayer.drm.DrmSession;

/** Utility methods for swapping {@link DrmSession DrmSessions}. */
public final class DrmSessionSwapper {

  /**
   * Replaces {@code oldSession} with {@code newSession}.
   *
   * @param oldSession The currently active session. May be {@code null}.
   * @param newSession The newly active session. May be {@code null}.
   */
  public static void replaceSession(
      @Nullable DrmSession oldSession, @Nullable DrmSession newSession) {
    // The same reference on both sides is skipped, so its reference count stays unchanged. The new
    // session is acquired before the old one is released.
    if (oldSession == newSession) {
      return;
    }
    if (newSession != null) {
      newSession.acquire(null);
    }
    if (oldSession != null) {
      oldSession.release(null);
    }
  }

  /** Returns whether {@code session} is a placeholder session; always {@code false}. */
  public static boolean isPlaceholderSession(DrmSession session) {
    return false;
  }
}
