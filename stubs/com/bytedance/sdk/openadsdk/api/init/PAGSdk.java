package com.bytedance.sdk.openadsdk.api.init;

/** Stand-in (issue #5) for the ad SDK's PAGSdk, not served here: only the members the app calls, for compile. */
public final class PAGSdk {
    public static String getSDKVersion() { return "stand-in"; }
}
