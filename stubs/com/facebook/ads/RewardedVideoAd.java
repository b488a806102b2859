// Stand-in for Meta Audience Network's rewarded video ad (not served here): its load and show config builders.
package com.facebook.ads;

import com.facebook.ads.internal.api.RewardedVideoAdApi;

public class RewardedVideoAd implements FullScreenAd, RewardedVideoAdApi {
    public interface RewardedVideoAdShowConfigBuilder extends FullScreenAd.ShowConfigBuilder {
    }

    @Override
    public Ad.LoadConfigBuilder buildLoadAdConfig() {
        return new AdConfig(this);
    }

    @Override
    public RewardedVideoAdShowConfigBuilder buildShowAdConfig() {
        return new AdConfig(this);
    }
}
