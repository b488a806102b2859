/*
 * Thin wrappers over the ad SDK's interstitial load-config builder. One builds the config, and the
 * other attaches a bid string and returns whatever withBid returns.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.internal.bench.Benchmark;

public final class InterstitialAdHelper {

    /**
     * Annotation thresholds are a 5 ms fail limit and a 1 ms warn limit.
     */
    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadAdConfig buildLoadConfig(final InterstitialAd.InterstitialAdLoadConfigBuilder builder) {
        return builder.build();
    }

    public static Ad.LoadConfigBuilder withBid(final InterstitialAd.InterstitialAdLoadConfigBuilder builder, final String bid) {
        return builder.withBid(bid);
    }
}
