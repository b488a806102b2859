// Stand-in for Mintegral's bid manager (not served here), with only the members the app calls.
package com.mbridge.msdk.mbbid.out;

import stubs.ads.PlaceholderAd;

/**
 * {@link #bid()} posts to the main thread: an empty unit id fails with {@code onFailed}; otherwise
 * {@code onSuccessed} with a token and the stand-in's fixed eCPM (USD) for the format: banner
 * {@link #BANNER_PRICE}, splash {@link #SPLASH_PRICE}, and {@link #PRICE} for the two-id form,
 * which native and rewarded both use (it does not say which).
 */
public class BidManager {
    public static final String BANNER_PRICE = "0.5";
    public static final String SPLASH_PRICE = "2.0";
    public static final String PRICE = "1.5";

    private final String unitId;
    private final String price;
    private BidListennning listener;

    public BidManager(String placementId, String unitId) {
        this.unitId = unitId;
        this.price = PRICE;
    }

    public BidManager(BannerBidRequestParams params) {
        this.unitId = params.unitId;
        this.price = BANNER_PRICE;
    }

    public BidManager(SplashBidRequestParams params) {
        this.unitId = params.unitId;
        this.price = SPLASH_PRICE;
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        PlaceholderAd.post(() -> {
            if (PlaceholderAd.isEmpty(unitId)) {
                listener.onFailed("unit id is empty");
            } else {
                listener.onSuccessed(new BidResponsed(price, "standin-bid-token-" + unitId));
            }
        });
    }
}
