/*
 * Protobuf read accessors for a repeated SDKMetric field: one by index, one for the count and one
 * for the whole list.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.vungle.ads.internal.protos.Sdk.SDKMetric;

import java.util.List;

public interface SdkMetricsOrBuilder extends MessageLiteOrBuilder {
    SDKMetric getMetrics(int i);

    int getMetricsCount();

    List<SDKMetric> getMetricsList();
}
