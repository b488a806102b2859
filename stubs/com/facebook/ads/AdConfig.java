// Stand-in for Meta Audience Network's ad configs (not served here): one builder for an ad's load and show configs, which builds itself: the ad it is for and the bid it is given.
package com.facebook.ads;

public final class AdConfig implements InterstitialAd.InterstitialAdLoadConfigBuilder,
        RewardedVideoAd.RewardedVideoAdShowConfigBuilder,
        RewardedInterstitialAd.RewardedInterstitialAdShowConfigBuilder,
        Ad.LoadAdConfig, FullScreenAd.ShowAdConfig {
    public final Ad ad;
    public String bid;

    AdConfig(Ad ad) {
        this.ad = ad;
    }

    @Override
    public AdConfig withBid(String bid) {
        this.bid = bid;
        return this;
    }

    @Override
    public AdConfig build() {
        return this;
    }
}
