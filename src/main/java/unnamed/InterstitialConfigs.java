/*
 * Static shortcuts that return the show-config and load-config builders produced by an
 * InterstitialAdApi, adding no settings of their own.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.InterstitialAdApi;

public final class InterstitialConfigs {
  public static FullScreenAd.ShowConfigBuilder showConfig(InterstitialAdApi api) {
    return api.buildShowAdConfig();
  }

  public static Ad.LoadConfigBuilder loadConfig(InterstitialAdApi api) {
    return api.buildLoadAdConfig();
  }
}
