// Stand-in for Amazon APS's registration entry (not served here), with only the members the app calls.
package com.amazon.device.ads;

import android.content.Context;

/** The stand-in ignores these settings; it makes no bids. */
public class AdRegistration {
    private AdRegistration() {}

    public static AdRegistration getInstance(String appId, Context context) {
        return new AdRegistration();
    }

    public static void enableTesting(boolean enable) {}

    public static void enableLogging(boolean enable) {}

    public static void setAdNetworkInfo(DTBAdNetworkInfo info) {}

    public static void setMRAIDSupportedVersions(String[] versions) {}

    public static void setMRAIDPolicy(MRAIDPolicy policy) {}

    public static String getVersion() {
        return "stand-in";
    }
}
