// Stand-in for Meta Audience Network's rewarded interstitial ad (not served here): its show config builder.
package com.facebook.ads;

public class RewardedInterstitialAd implements FullScreenAd {
    public interface RewardedInterstitialAdShowConfigBuilder extends FullScreenAd.ShowConfigBuilder {
    }

    public RewardedInterstitialAdShowConfigBuilder buildShowAdConfig() {
        return new AdConfig(this);
    }
}
