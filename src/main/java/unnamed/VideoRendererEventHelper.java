/*
 * Static forwarding points for video renderer events. Each takes the VideoRendererEventListener
 * first and then the event data, such as decoder names, timings, counters, formats, sizes and
 * dropped frames. Every body is empty, so none of these methods calls the listener.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

public final class VideoRendererEventHelper {
  public static void onVideoDecoderCreated(
      VideoRendererEventListener eventListener, String decoderName) {}

  public static void onVideoDecoderInitialized(
      VideoRendererEventListener eventListener,
      String decoderName,
      long initializedTimestampMs,
      long initializationDurationMs) {}

  public static void onVideoDisabled(
      VideoRendererEventListener eventListener, DecoderCounters decoderCounters) {}

  public static void onVideoCodecError(
      VideoRendererEventListener eventListener, Exception videoCodecError) {}

  public static void onRenderedFirstFrame(
      VideoRendererEventListener eventListener, Object output, long renderTimeMs) {}

  public static void onVideoEnabled(
      VideoRendererEventListener eventListener, DecoderCounters decoderCounters) {}

  /**
   * Deprecated variant that carries only the Format, without a decoder reuse evaluation.
   */
  @Deprecated
  public static void onVideoInputFormatLegacy(VideoRendererEventListener eventListener, Format format) {}

  public static void onVideoInputFormatChanged(
      VideoRendererEventListener eventListener,
      Format format,
      @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {}

  /**
   * Takes a summed processing offset in microseconds together with the number of frames that
   * offset covers.
   */
  public static void onVideoFrameProcessingOffset(
      VideoRendererEventListener eventListener,
      long totalProcessingOffsetUs,
      int frameCount) {}

  public static void onVideoSizeChanged(VideoRendererEventListener eventListener, VideoSize videoSize) {}

  /**
   * Reports a count of dropped frames over an elapsed span in milliseconds.
   */
  public static void onDroppedFrames(
      VideoRendererEventListener eventListener, int frameCount, long elapsedMs) {}
}
