// Stand-in for Pangle's reward item (not served here), with only the members the app calls (none: the type only).
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
}
