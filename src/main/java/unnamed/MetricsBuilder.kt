/*
 * Turns metric events into a batch of count and timer protos, dropping any event the expiration
 * checker reports as expired.
 */
package unnamed

class MetricsBuilder(
    private val dataAgeChecker: ExpirationChecker
) {
    fun buildMetrics(events: List<MetricEvent>): MetricsBatch {
        val timers = mutableListOf<ClientMetrics.TimerMetric>()
        val counts = mutableListOf<ClientMetrics.CountMetric>()

        // Input order is kept within each list, and events of any other schedule type are skipped.
        events.forEach { event ->
            if (!dataAgeChecker.isExpired(event)) {
                when (event.type) {
                    // A null value leaves the count unset; a non-null value is converted with
                    // toInt before setCount.
                    ScheduleType.COUNT -> counts.add(
                        ClientMetrics.CountMetric.newBuilder()
                            .setName(event.name)
                            .addAllTags(event.tags)
                            .apply { event.value?.let { setCount(it.toInt()) } }
                            .build()
                    )
                    // The timer value goes to setDuration unconverted, and it is likewise left
                    // unset when null.
                    ScheduleType.TIMER -> timers.add(
                        ClientMetrics.TimerMetric.newBuilder()
                            .setName(event.name)
                            .addAllTags(event.tags)
                            .apply { event.value?.let { setDuration(it) } }
                            .build()
                    )
                    else -> {}
                }
            }
        }

        return MetricsBatch(
            counters = counts,
            timers = timers
        )
    }
}
