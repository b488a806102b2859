// Stand-in for Pangle's native request (not served here), with only the members the app calls.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeRequest {
}
