/*
 * Turns timer and count events into stored metric rows on the IO dispatcher, stamping each row
 * with the time from the time provider. Both event kinds feed one shared write path. After each
 * row is written, that path calls the request scheduler and then the application lifecycle.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Class responsible to receive metrics events and persist them in db.
 */
class MetricsRecorder(
    private val metricsDAO: com.moloco.sdk.acm.db.y7sP,
    private val timeProviderService: TimeProvider2,
    private val requestScheduler: RequestScheduler,
    private val applicationLifecycle: ApplicationLifecycle,
) : MetricsListener {

    /**
     * The event's timestamp becomes the metric value; the row's own timestamp comes from the time
     * provider instead.
     */
    override suspend fun onTimerEvent(event: EventBuilder) = withContext(Dispatchers.IO) {
        enqueueMetric(
            name = event.eventName,
            type = ScheduleType.TIMER,
            value = event.timestamp,
            params = event.params.map {
                it.toText()
            },
        )
    }

    override suspend fun onCountEvent(event: CountEvent) = withContext(Dispatchers.IO) {
        enqueueMetric(
            name = event.name,
            type = ScheduleType.COUNT,
            value = event.count,
            params = event.params.map {
                it.toText()
            },
        )
    }

    private suspend fun enqueueMetric(
        name: String,
        type: ScheduleType,
        value: Long,
        params: List<String>,
    ) = withContext(Dispatchers.IO) {
        // The row is written before schedule and observe run, so if the DAO call throws, neither
        // of them runs.
        metricsDAO.eDa(
            MetricEvent(
                name = name,
                timestamp = timeProviderService.invoke(),
                type = type,
                value = value,
                tags = params,
            ),
        )

        requestScheduler.schedule()
        applicationLifecycle.observe()
    }
}
