// Stand-in for AppLovin MAX's SDK configuration (not served here), with only the members the app calls (none: the type only).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
