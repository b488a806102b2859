// Stand-in for Mintegral's bid listener (not served here, its own spelling kept), with only the members the app calls.
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onSuccessed(BidResponsed response);

    void onFailed(String msg);
}
