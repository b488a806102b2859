// Stand-in for BidMachine's analytics settings (not served here): the metrics' context, batch sizes and flush interval, and the metrics address, app_config's "metrics_host" as the app's other stand-in addresses are.
package io.bidmachine.analytics;

import android.content.Context;

import org.json.JSONObject;

import unnamed.AppIdentityProvider;

public class AnalyticsConfig {
    private final Context appContext;
    private final String context;
    private final long intervalMs;
    private final int eventBatchSize;
    private final int eventBatchMaxSize;

    public AnalyticsConfig(Context appContext, String context, long intervalMs, int eventBatchSize,
                           int eventBatchMaxSize) {
        this.appContext = appContext;
        this.context = context;
        this.intervalMs = intervalMs;
        this.eventBatchSize = eventBatchSize;
        this.eventBatchMaxSize = eventBatchMaxSize;
    }

    /** The context the metrics are grouped under. */
    public String getContext() {
        return context;
    }

    public long getIntervalMs() {
        return intervalMs;
    }

    /** How many stored events make a send. */
    public int getEventBatchSize() {
        return eventBatchSize;
    }

    /** The most events one request carries. */
    public int getEventBatchMaxSize() {
        return eventBatchMaxSize;
    }

    public String getRequestUrl() {
        JSONObject config = AppIdentityProvider.Companion.getInstance().getConfig(appContext);
        return config == null ? "" : config.optString("metrics_host");
    }
}
