// Stand-in for Pangle's client-bidding feedback (not served here), with only the members the app calls.
package com.bytedance.sdk.openadsdk.api;

public interface PAGClientBidding {
    void win(Double price);
}
