// Stand-in for Vungle's SDK protobuf messages (not served here): the SDK metric and its type, with one type.
package com.vungle.ads.internal.protos;

public final class Sdk {
    public static final class SDKMetric {
        public enum SDKMetricType {
            UNKNOWN_METRIC_TYPE
        }
    }
}
