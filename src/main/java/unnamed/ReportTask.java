/*
 * Runnable that captures twelve values when it is built and, when run, passes them unchanged to
 * the static i5.a.eDa. The list and JSON objects are stored by reference, so changes made to them
 * before the task runs are seen by that call.
 */
package unnamed;

import com.ironsource.f5;
import com.ironsource.i5;
import com.ironsource.mu;

import java.util.List;

import org.json.JSONObject;

public final class ReportTask implements Runnable {

    public final i5 provider;

    public final com.ironsource.a0 config;

    public final mu callback;

    public final List entries;

    public final String requestId;

    public final f5 adFormat;

    public final JSONObject metadata;

    public final JSONObject auuid;

    public final int zoneId;

    public final long timestamp;

    public final int payloadType;

    public final String payload;

    public ReportTask(i5 provider, com.ironsource.a0 config, mu callback, List entries, String requestId, f5 adFormat, JSONObject metadata, JSONObject auuid, int zoneId, long timestamp, int payloadType, String payload) {
        this.provider = provider;
        this.config = config;
        this.callback = callback;
        this.entries = entries;
        this.requestId = requestId;
        this.adFormat = adFormat;
        this.metadata = metadata;
        this.auuid = auuid;
        this.zoneId = zoneId;
        this.timestamp = timestamp;
        this.payloadType = payloadType;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The argument order must match the parameter order of eDa; swapping two values of the
        // same type would still compile.
        i5.a.eDa(this.provider, this.config, this.callback, this.entries, this.requestId, this.adFormat, this.metadata, this.auuid, this.zoneId, this.timestamp, this.payloadType, this.payload);
    }
}
