/*
 * Serializes an event's outcome and timestamps into compact JSON, omitting absent or zero values.
 */
package unnamed

import org.json.JSONObject

internal open class FunnelEvent(
    open val result: Outcome? = null,
    var startTime: Long = 0,
    var endTime: Long = 0,
) {
    open fun toJson(): JSONObject {
        val json = JSONObject()
        // Stored as a boolean that is true only for Outcome.Success.
        result?.let { json.put("r", it == Outcome.Success) }
        // A zero timestamp counts as unset and is omitted.
        if (startTime != 0L) {
            json.put("st", startTime)
        }
        if (endTime != 0L) {
            json.put("et", endTime)
        }
        return json
    }
}
