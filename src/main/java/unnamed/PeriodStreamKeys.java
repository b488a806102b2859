/*
 * Returns an immutable empty list for every period and stream key list it is given.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

public final class PeriodStreamKeys {

  public static List emptyStreamKeys(MediaPeriod periodId, List streamKeys) {
    return Collections.emptyList();
  }
}
