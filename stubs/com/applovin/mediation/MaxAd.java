// Stand-in for AppLovin MAX's loaded-ad handle (not served here), with only the members the app calls (none: the type only).
package com.applovin.mediation;

public interface MaxAd {
}
