// Stand-in for Amazon APS's metrics model (not served here): the funnel's events and state and the JSON built from them, the custom metric's parts, and the SDK's error log.
package unnamed

import android.util.Log
import org.json.JSONObject

internal class StartEvent(override var result: Outcome? = null) : FunnelEvent(result)

internal class LoadStartEvent(override var result: Outcome? = null) : FunnelEvent(result)

internal class LoadEvent(result: Outcome?) : FunnelEvent(result)

internal class ErrorEvent : FunnelEvent()

internal class TimestampEvent(val timestamp: Long)

internal class LoadTimestampEvent(val timestamp: Long)

/** The funnel's events, and its other values under their names as they are set. */
internal class FunnelState {
    var startEvent: StartEvent? = null
    var loadStartEvent: LoadStartEvent? = null
    var errorEvent: ErrorEvent? = null
    var loadEvent: LoadEvent? = null
    var impressionEvent: FunnelEvent? = null
    var clickEvent: FunnelEvent? = null
    val values = JSONObject()

    fun setVideo(video: Boolean) { values.put("video", video) }
    fun setAdFormat(adFormat: String) { values.put("adFormat", adFormat) }
    fun setTimestamp(event: TimestampEvent) { values.put("timestamp", event.timestamp) }
    fun setMediationName(mediationName: String?) { values.put("mediation", mediationName) }
    fun setLoadTimestamp(event: LoadTimestampEvent) { values.put("loadTimestamp", event.timestamp) }
    fun setBidId(bidId: String) { values.put("bidId", bidId) }
    fun setCorrelationId(correlationId: String) { values.put("correlationId", correlationId) }
}

internal class FunnelMetricsWrapper(val state: FunnelState)

/** The funnel's values, with each event's JSON under the code PerfReportBuilder types it by. */
internal class FunnelJsonBuilder(private val metrics: FunnelMetricsWrapper) {
    fun build(): JSONObject {
        val state = metrics.state
        val json = JSONObject(state.values.toString())
        mapOf(
            "fe" to state.startEvent, "ae" to state.loadStartEvent, "ce" to state.errorEvent,
            "be" to state.loadEvent, "ie" to state.impressionEvent, "vce" to state.clickEvent,
        ).forEach { (code, event) -> event?.let { json.put(code, it.toJson()) } }
        return json
    }
}

internal class CustomMetricPayload(private val category: String, private val name: String, private val attributes: JSONObject) {
    fun toJson(): JSONObject = JSONObject().put("category", category).put("name", name).put("attributes", attributes)
}

internal class MServiceProvider(private val category: String, private val name: String, private val attributes: JSONObject) {
    fun build(): JSONObject = CustomMetricPayload(category, name, attributes).toJson()
}

internal class MetricData(val name: String, val value: String?, val extraAttributes: JSONObject?)

internal class ApsMetricEvent(val data: MetricData)

internal class MetricEnvelope(val event: ApsMetricEvent)

internal class MetricAttributesBuilder(private val envelope: MetricEnvelope) {
    fun build(): JSONObject = envelope.event.data.let {
        JSONObject().put("name", it.name).putOpt("value", it.value).putOpt("extraAttributes", it.extraAttributes)
    }
}

/** A metrics event: its key and value, and whether it is sent. */
interface MetricsEvent {
    fun key(): String
    fun value(): Any
    val isEnabled: Boolean
}

internal enum class LogLevel { FATAL }

internal typealias Severity = LogLevel

internal enum class LogCategory { EXCEPTION }

internal object LogReporter {
    fun log(level: LogLevel, category: LogCategory, message: String, e: Exception?) {
        Log.e("APS", "$level $category: $message", e)
    }
}

internal fun reportError(fatal: Severity, category: LogCategory, message: String, e: Exception) =
    LogReporter.log(fatal, category, message, e)
