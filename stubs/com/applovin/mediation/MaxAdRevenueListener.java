// Stand-in for AppLovin MAX's revenue listener (not served here), with only the members the app calls.
package com.applovin.mediation;

/** The app implements it but hands it to no stand-in, so nothing calls it. */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
