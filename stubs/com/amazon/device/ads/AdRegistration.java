package com.amazon.device.ads;

/** Stand-in (issue #5) for the ad SDK's AdRegistration, not served here: only the members the app calls, for compile. */
public final class AdRegistration {
    public static String getVersion() { return "stand-in"; }
}
