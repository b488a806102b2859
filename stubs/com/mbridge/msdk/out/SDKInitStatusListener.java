// Stand-in for Mintegral's init listener (not served here), with only the members the app calls.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String errorMsg);
}
