// Stand-in for AppLovin MAX's rewarded ad listener (not served here), with only the members the app calls.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
