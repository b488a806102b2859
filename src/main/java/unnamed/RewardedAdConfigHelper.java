/*
 * Builds the show configuration for a rewarded video ad from the builder the caller has prepared.
 */
package unnamed;

import com.facebook.ads.FullScreenAd;
import com.facebook.ads.RewardedVideoAd;

public final class RewardedAdConfigHelper {
  public static FullScreenAd.ShowAdConfig buildShowConfig(RewardedVideoAd.RewardedVideoAdShowConfigBuilder builder) {
    return builder.build();
  }
}
