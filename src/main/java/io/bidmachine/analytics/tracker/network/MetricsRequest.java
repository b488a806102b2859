/*
 * Serializes a list of stored metric events into one protobuf payload and posts it, while
 * NetworkRequest handles the transport. buildBody groups events by their context string into one
 * Metric each and converts every event into MetricData with its name, timestamp, dimensions and
 * measures. The entry list is kept so the callbacks can tell which stored rows the request
 * carried.
 */
package io.bidmachine.analytics.tracker.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.analytics.Utils;
import io.bidmachine.analytics.entity.MetricEvent;
import io.bidmachine.protobuf.analytics.SDKAnalyticPayload;

import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MetricsRequest extends NetworkRequest<MetricsRequest> {
    @NonNull
    private final List<MetricEvent> entries;

    public MetricsRequest(@NonNull String url, @NonNull List<MetricEvent> entries) {
        super(HttpMethod.Post, url);
        this.entries = entries;
    }

    @Override
    void prepareConnection(@NonNull URLConnection connection) {
        connection.setRequestProperty("Content-Type", "application/x-protobuf");
    }

    @Nullable
    private SDKAnalyticPayload.Metric.MetricData buildMetricData(@NonNull MetricEvent entry) {
        try {
            SDKAnalyticPayload.Metric.MetricData.Builder mdBuilder = SDKAnalyticPayload.Metric.MetricData.newBuilder()
                    .setTs(Utils.msToTimestamp(entry.getTimestamp())).setName(entry.getName());

            JSONObject dimensions = entry.getDimensions();
            if (dimensions.length() > 0) {
                Iterator<String> keys = dimensions.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // optString stores every dimension as text, whatever JSON type it had.
                    String value = dimensions.optString(key);
                    mdBuilder.addDimensions(SDKAnalyticPayload.Metric.MetricData.Dimension.newBuilder()
                            .setName(key).setValue(value));
                }
            }
            JSONObject measures = entry.getMeasures();
            if (measures.length() > 0) {
                Iterator<String> keys = measures.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // optDouble yields NaN for a value that is not a number, and that NaN is sent
                    // as the measure.
                    double value = measures.optDouble(key);
                    mdBuilder.addMeasures(SDKAnalyticPayload.Metric.MetricData.Measure.newBuilder()
                            .setName(key).setValue(value));
                }
            }
            return mdBuilder.build();
        } catch (Throwable e) {
            return null;
        }
    }

    @Nullable
    @Override
    byte[] buildBody() {
        try {
            // Keyed by context, so five events spread over two contexts produce two Metric
            // entries, for example with three and two data items; HashMap leaves the order of the
            // metrics unspecified.
            Map<String, SDKAnalyticPayload.Metric.Builder> metricsGroupedByContext = new HashMap<>();
            for (MetricEvent entry : entries) {
                String context = entry.getContext();
                SDKAnalyticPayload.Metric.Builder metricBuilder = metricsGroupedByContext.get(context);
                if (metricBuilder == null) {
                    metricBuilder = SDKAnalyticPayload.Metric.newBuilder().setContext(context);
                    metricsGroupedByContext.put(context, metricBuilder);
                }
                metricBuilder.addData(buildMetricData(entry));
            }
            SDKAnalyticPayload.Builder sdkAnalyticPayloadBuilder = SDKAnalyticPayload.newBuilder();
            for (SDKAnalyticPayload.Metric.Builder metricBuilder : metricsGroupedByContext.values()) {
                sdkAnalyticPayloadBuilder.addMetrics(metricBuilder);
            }
            return sdkAnalyticPayloadBuilder.build().toByteArray();
        } catch (Throwable e) {
            // A null body makes performRequest send the POST without writing any content.
            return null;
        }
    }

    @NonNull
    public List<MetricEvent> getEntries() {
        // Returns the list given to the constructor, which the dispatcher's callbacks use to
        // delete or restore those rows.
        return entries;
    }

    @NonNull
    @Override
    MetricsRequest self() {
        return this;
    }
}
