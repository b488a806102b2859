// Stand-in for AdMob's SDK entry (not served here), with only the members the app calls.
package com.google.android.gms.ads;

public class MobileAds {
    /** The stand-in's version, not a real SDK release. */
    public static final String VERSION = "23.0.0-standin";

    private MobileAds() {}

    public static VersionInfo getVersion() {
        return new VersionInfo(VERSION);
    }
}
