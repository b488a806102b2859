// Stand-in for Mintegral's bid response (not served here, its own spelling kept), with only the members the app calls.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

/** The price is the stand-in's fixed eCPM in USD for the format (see BidManager). */
public class BidResponsed {
    private final String price;
    private final String bidToken;

    public BidResponsed(String price, String bidToken) {
        this.price = price;
        this.bidToken = bidToken;
    }

    public String getPrice() {
        return price;
    }

    public String getBidToken() {
        return bidToken;
    }

    /** The stand-in has no one to tell. */
    public void sendWinNotice(Context context) {}
}
