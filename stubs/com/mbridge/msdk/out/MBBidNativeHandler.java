// Stand-in for Mintegral's bidding native ad handler (not served here), with only the members the app calls.
package com.mbridge.msdk.out;

import android.content.Context;
import java.util.Map;
import stubs.ads.PlaceholderAd;

/**
 * The native ad handler of {@link MBNativeHandler}, loaded from a bid token: an empty unit id or
 * token fails with {@code onAdLoadError}.
 */
public class MBBidNativeHandler extends MBNativeHandler {

    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        super(properties, context);
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        return MBNativeHandler.getNativeProperties(placementId, unitId);
    }

    public void bidLoad(String token) {
        load(!PlaceholderAd.isEmpty(token), "unit id or bid token is empty");
    }
}
