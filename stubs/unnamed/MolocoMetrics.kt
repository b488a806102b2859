// Stand-in for the Moloco SDK's metrics internals that its pieces call and this source does not hold (no registry serves the SDK): metric events, the trace logger, and the upload of a batch to the address in app_config ("moloco_metrics_host").
package unnamed

import android.util.Log
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

data class EventParam(val key: String, val value: String)

class CountEvent(val name: String, val count: Long, val params: List<EventParam>)

enum class ScheduleType { COUNT, TIMER }

class MetricEvent(
    val name: String,
    val timestamp: Long,
    val type: ScheduleType,
    val value: Long?,
    val tags: List<String>,
)

class MetricsBatch(val counters: List<ClientMetrics.CountMetric>, val timers: List<ClientMetrics.TimerMetric>)

interface MetricsListener {
    suspend fun onTimerEvent(event: EventBuilder)
    suspend fun onCountEvent(event: CountEvent)
}

/** An event's clock; the event itself reaches the recorder through [MetricsListener]. */
class EventSink(private val clock: TimeProvider2) {
    fun currentTime(): Long = clock.invoke()
    fun send() {}
}

enum class TraceType(private val eventName: String) {
    CreateToLoad("create_to_load"), LoadToShow("load_to_show");
    fun getEventName() = eventName
}

enum class TraceEvent(private val eventName: String) {
    ShowAdAttempt("show_ad_attempt");
    fun getEventName() = eventName
}

class ShowAdEvent(val traceEvent: String) {
    val params = mutableListOf<EventParam>()
    fun addParam(key: String, value: String) = apply { params += EventParam(key, value) }
}

/** Starts and ends timer traces and logs events. */
object EventLogger {
    fun startTrace(eventName: String): EventBuilder = EventBuilder.create(eventName).also { it.start() }
    fun endTrace(trace: EventBuilder) = trace.flush()
    fun log(event: ShowAdEvent) {
        Log.d("Moloco", event.traceEvent + " " + event.params)
    }
}

/** Observes the app's lifecycle for the uploads. */
class ApplicationLifecycle {
    var observing = false
        private set

    fun observe() {
        observing = true
    }
}

/**
 * schedule() builds the stored events into one batch (expired ones dropped) and posts it, as
 * ClientMetrics, to [url]; the events sent are deleted once the server answers 2xx.
 */
class RequestScheduler(
    private val metricsDAO: com.moloco.sdk.acm.db.y7sP,
    private val metricsBuilder: MetricsBuilder,
    private val url: String = AppIdentityProvider.getInstance()
        .getConfig(ApplicationHolder.getApplication())?.optString("moloco_metrics_host") ?: "",
) {
    fun schedule() {
        val events = metricsDAO.all()
        val batch = metricsBuilder.buildMetrics(events)
        val body = ClientMetrics.newBuilder().addAllCountMetrics(batch.counters)
            .addAllTimerMetrics(batch.timers).build().toByteArray()
        val request = Request.Builder().url(url)
            .post(body.toRequestBody("application/x-protobuf".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            if (it.isSuccessful) metricsDAO.delete(events)
        }
    }
}
