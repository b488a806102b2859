// Stand-in for ironSource's report provider (obfuscated, not served here): a.eDa builds a report's JSON from its parts and the provider posts it to the report's callback on the main thread.
package com.ironsource;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class i5 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void a(a0 config, f5 adFormat, JSONObject report, mu callback) {
        handler.post(() -> callback.a(report));
    }

    public static final class a {
        public static void eDa(i5 provider, a0 config, mu callback, List entries, String requestId, f5 adFormat, JSONObject metadata, JSONObject auuid, int zoneId, long timestamp, int payloadType, String payload) {
            JSONObject report = new JSONObject();
            try {
                report.put("requestId", requestId).put("entries", new JSONArray(entries)).put("metadata", metadata).put("auuid", auuid)
                        .put("zoneId", zoneId).put("timestamp", timestamp).put("payloadType", payloadType).put("payload", payload);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            provider.a(config, adFormat, report, callback);
        }
    }
}
