// Stand-in for Mintegral's SDK object (not served here), with only the members the app calls.
package com.mbridge.msdk;

import android.content.Context;
import com.mbridge.msdk.out.SDKInitStatusListener;
import java.util.HashMap;
import java.util.Map;
import stubs.ads.PlaceholderAd;

/** {@link #init} always succeeds: it posts {@code onInitSuccess} to the main thread. */
public class MBridgeSDK {
    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> config, Context context, SDKInitStatusListener listener) {
        PlaceholderAd.post(listener::onInitSuccess);
    }
}
