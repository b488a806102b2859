// Stand-in for AppLovin MAX's SDK settings (not served here), with only the members the app calls.
package com.applovin.sdk;

/** The stand-in ignores these settings. */
public class AppLovinSdkSettings {
    public void setVerboseLogging(boolean verboseLogging) {}

    public void setUserIdentifier(String userIdentifier) {}
}
