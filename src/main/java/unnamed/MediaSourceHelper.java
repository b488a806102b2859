package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Helper class for interacting with the MediaSource.
 */
public final class MediaSourceHelper {

  /**
   * Starts source preparation with an unset {@link PlayerId}.
   *
   * @param mediaSource the source to prepare.
   * @param caller The {@link MediaSource.MediaSourceCaller} to be notified of {@link Timeline} changes.
   * @param mediaTransferListener The transfer listener which should be informed of any media data
   *     transfers. May be null.
   */
  @Deprecated
  public static void prepareSource(MediaSource mediaSource, MediaSource.MediaSourceCaller caller, @Nullable TransferListener mediaTransferListener) {
    // Preparation is always done with PlayerId.UNSET, never a real player id.
    mediaSource.prepareSource(caller, mediaTransferListener, PlayerId.UNSET);
  }

  /**
   * Returns the {@link Timeline} of the source.
   *
   * @param mediaSource the MediaSource to get the timeline from.
   * @return always null.
   */
  @Nullable
  public static Timeline getTimeline(MediaSource mediaSource) {
    return null;
  }

  /**
   * Returns true for every source; the argument is never inspected.
   */
  public static boolean isSupported(MediaSource mediaSource) {
    return true;
  }
}
