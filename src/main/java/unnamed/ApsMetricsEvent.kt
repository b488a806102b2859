/*
 * Wraps a MetricsEvent so it can be written as a one-entry JSON object keyed by the event's key;
 * equality, hashing and isEnabled all defer to the wrapped event.
 */
package unnamed

import org.json.JSONObject

class ApsMetricsEvent(
    private val metricsEvent: MetricsEvent
) {

    fun toJson(): JSONObject {
        val jsonObject = JSONObject()

        jsonObject.put(metricsEvent.key(), metricsEvent.value())

        return jsonObject
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApsMetricsEvent) return false

        if (metricsEvent != other.metricsEvent) return false

        return true
    }

    override fun hashCode(): Int {
        return metricsEvent.hashCode()
    }

    override fun toString(): String {
        return "ApsMetricsEvent(metricsEvent=$metricsEvent)"
    }

    /**
     * Recomputed on each read, so it always reflects the wrapped event's current isEnabled value.
     */
    val isEnabled
        get() = metricsEvent.isEnabled

}
