/*
 * Measures elapsed wall-clock milliseconds between markStart and markEnd, reported through
 * getValue.
 */
package unnamed

import com.vungle.ads.internal.protos.Sdk.SDKMetric

/**
 * 用于表示一段时间的指标
 */
open class DurationMetric(
    /** 指标类型 */
    metricType: SDKMetric.SDKMetricType
) : BaseMetric(metricType) {

    /**
     * 获取当前时间，当前时间为1970年1月1日至今的毫秒数。
     *
     * @return 当前时间的毫秒数
     */
    private fun getCurrentTime(): Long = System.currentTimeMillis()

    /**
     * 标记时间段的起始时间。
     */
    open fun markStart() {
        valueFirst = getCurrentTime()
    }

    /**
     * 标记时间段的结束时间。
     */
    open fun markEnd() {
        valueSecond = getCurrentTime()
    }

    /**
     * 计算间隔时间。
     *
     * @return 间隔时间（毫秒）
     */
    fun calculateIntervalDuration(): Long {
        val timeNow = this.getCurrentTime()
        // A missing mark falls back to now. Start 1000 with no end and now 1500 gives 500, and
        // neither mark gives 0.
        val endTime = valueSecond ?: timeNow
        val startTime = valueFirst ?: timeNow
        return endTime - startTime
    }

    /**
     * 获取间隔时间。
     *
     * @return 间隔时间（毫秒）
     */
    public override fun getValue(): Long {
        return calculateIntervalDuration()
    }
}
