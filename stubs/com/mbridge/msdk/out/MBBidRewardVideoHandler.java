// Stand-in for Mintegral's bidding rewarded video handler (not served here), with only the members the app calls.
package com.mbridge.msdk.out;

import android.content.Context;
import stubs.ads.PlaceholderAd;

/**
 * The rewarded video handler of {@link MBRewardVideoHandler}, loaded from a bid token: an empty unit
 * id or token fails with {@code onVideoLoadFail}.
 */
public class MBBidRewardVideoHandler extends MBRewardVideoHandler {

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId);
    }

    public void loadFromBid(String token) {
        load(!PlaceholderAd.isEmpty(token), "unit id or bid token is empty");
    }

    public boolean isBidReady() {
        return isReady();
    }

    public void showFromBid() {
        show();
    }
}
