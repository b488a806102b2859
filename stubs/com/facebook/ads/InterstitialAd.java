// Stand-in for Meta Audience Network's interstitial ad (not served here): its load and show config builders.
package com.facebook.ads;

import com.facebook.ads.internal.api.InterstitialAdApi;

public class InterstitialAd implements FullScreenAd, InterstitialAdApi {
    public interface InterstitialAdLoadConfigBuilder extends Ad.LoadConfigBuilder {
    }

    @Override
    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new AdConfig(this);
    }

    @Override
    public FullScreenAd.ShowConfigBuilder buildShowAdConfig() {
        return new AdConfig(this);
    }
}
