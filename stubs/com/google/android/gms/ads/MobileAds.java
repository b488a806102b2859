package com.google.android.gms.ads;

/** Stand-in (issue #5) for the ad SDK's MobileAds, not served here: only the members the app calls, for compile. */
public final class MobileAds {
    public static Object getVersion() { return "stand-in"; }
}
