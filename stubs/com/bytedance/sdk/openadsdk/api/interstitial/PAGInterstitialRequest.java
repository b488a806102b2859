// Stand-in for Pangle's interstitial request (not served here), with only the members the app calls.
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}
