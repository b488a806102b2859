/*
 * Static setVolume that takes a player and left and right volumes; its body is empty.
 */
package unnamed;

import com.yandex.mobile.ads.impl.ni1;
import com.yandex.mobile.ads.impl.t20;

public final class AudioVolumeHelper {
  public static void setVolume(ni1 player, float leftVolume, float rightVolume) throws t20 {}
}
