package com.applovin.sdk;

/** Stand-in (issue #5) for the ad SDK's AppLovinSdk, not served here: only the members the app calls, for compile. */
public final class AppLovinSdk {
    public static final String VERSION = "stand-in";
}
