/*
 * Wraps an optional Long metric value. addValue treats an unset value as 0, so null plus 5 gives
 * 5. markTime overwrites it with the current epoch milliseconds. getValue reports 0 when the value
 * is unset, while getRawValue keeps null.
 */
package unnamed

import com.vungle.ads.internal.protos.Sdk

class LongMetric(metricType: Sdk.SDKMetric.SDKMetricType) : Metric(metricType) {

    private var value: Long? = null

    fun addValue(add: Long) {
        this.value = (value ?: 0L) + add
    }

    fun markTime(){
        this.value = System.currentTimeMillis()
    }

    fun getRawValue(): Long? {
        return value
    }

    override fun getValue(): Long {
        return value ?: 0
    }

    fun setValue(value: Long?) {
        this.value = value
    }

}
