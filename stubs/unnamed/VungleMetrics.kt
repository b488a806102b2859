// Stand-in for Vungle's SDK metric bases (not in this source): a metric of its type and value, and the two marks a span metric keeps.
package unnamed

import com.vungle.ads.internal.protos.Sdk

abstract class Metric(val metricType: Sdk.SDKMetric.SDKMetricType) {
    abstract fun getValue(): Long
}

abstract class BaseMetric(metricType: Sdk.SDKMetric.SDKMetricType) : Metric(metricType) {
    var valueFirst: Long? = null
    var valueSecond: Long? = null
}
