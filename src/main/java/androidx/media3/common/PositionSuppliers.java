package androidx.media3.common;

import android.os.SystemClock;

import androidx.media3.common.SimpleBasePlayer;

/** Static methods to create {@link SimpleBasePlayer.PositionSupplier}. */
public final class PositionSuppliers {
  // Touches the zero supplier so that PositionSupplier is initialized together with this class.
  static {
    SimpleBasePlayer.PositionSupplier supplier = SimpleBasePlayer.PositionSupplier.ZERO;
  }

  /** A static supplier that can only report the provided value. */
  public static SimpleBasePlayer.PositionSupplier createStaticSupplier(long value) {
    return () -> value;
  }

  /**
   * A supplier that estimates a possible playback position in the future based on a loosely
   * described previous position and the playback speed to extrapolate.
   *
   * @param currentPositionMs A past playback position in milliseconds.
   * @param playbackSpeed The playback speed (1 is normal).
   * @return A supplier for an extrapolated and possible playback position in milliseconds.
   */
  public static SimpleBasePlayer.PositionSupplier createExtrapolatingSupplier(
      long currentPositionMs, float playbackSpeed) {
    // Captured once when the supplier is created, so elapsed time counts from here.
    long referenceTimeMs = SystemClock.elapsedRealtime();
    // Example: 1000 ms at speed 2.0 read 500 ms later gives 2000; the product is truncated to
    // long.
    return () ->
        currentPositionMs + (long) ((SystemClock.elapsedRealtime() - referenceTimeMs) * playbackSpeed);
  }
}
