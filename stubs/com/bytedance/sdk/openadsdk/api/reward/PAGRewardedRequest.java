// Stand-in for Pangle's rewarded request (not served here), with only the members the app calls.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedRequest {
}
