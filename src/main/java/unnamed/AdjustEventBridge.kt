/*
 * Forwards keyed storage calls to event reporting: putString builds and commits events through
 * EventTracker for the save key or prints the log key's text, while putValue sends JSON events to
 * Adjust, with or without revenue or callback parameters. Keys match case-insensitively and any
 * other key is ignored.
 */
package unnamed

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import okio.internal.G
import okio.internal.EventTracker
import org.json.JSONObject

class AdjustEventBridge : StorageBridge {
    private fun trackRevenueEvent(strValue: String?) {
        if (strValue == null) return

        // JSONObject throws JSONException on malformed text, so bad input fails the call instead
        // of being logged.
        val customEvent: JSONObject = JSONObject(strValue)
        val eventName: String = customEvent.optString(G.a(""))
        val revenue: Double = customEvent.optDouble(G.a(""))

        // An empty name means no event is sent; the raw JSON text is printed instead.
        if (eventName.length > 0) {
            customEvent.remove(eventName)
            val adjustEvent: AdjustEvent = AdjustEvent(eventName)
            // optDouble yields NaN for a missing or non-numeric field, and NaN > 0 is false, so
            // revenue is attached only when a positive number is present.
            if (revenue > 0) {
                adjustEvent.setRevenue(revenue, G.a(""))
            }
            Adjust.trackEvent(adjustEvent)
        } else {
            DebugLog.LogSink.print(
                LogKeys.TAG,
                G.a("") + strValue
            )
        }
    }

    private fun trackEventWithCallbacks(strValue: String?) {
        if (strValue == null) return

        val customEvent: JSONObject = JSONObject(strValue)
        val eventName: String = customEvent.optString(G.a(""))
        if (eventName.length > 0) {
            customEvent.remove(eventName)
            val adjustEvent: AdjustEvent = AdjustEvent(eventName)
            // Every key still in the object, including ones holding nested values, becomes a
            // callback parameter with its value read as a string.
            val keys = customEvent.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                adjustEvent.addCallbackParameter(key, customEvent.optString(key))
            }
            Adjust.trackEvent(adjustEvent)
        } else {
            DebugLog.LogSink.print(
                LogKeys.TAG,
                G.a("") + strValue
            )
        }
    }

    override fun putString(key: String?, code: Int, flag: Boolean, strValue: String?) {
        if (LogKeys.SAVE_EVENT_KEY.equals(key, ignoreCase = true)) {
            var editor: EventEditor? = null
            val jsonObject: JSONObject? = if ((strValue != null)) JSONObject(strValue) else null
            val eventName: String =
                if ((jsonObject != null)) jsonObject.optString(G.a("")) else ""


            // Only codes 218, 512 and 513 produce an editor; any other code leaves it null, so the
            // JSON is not applied and nothing is committed.
            when (code) {
                218 -> editor = EventTracker.getInstance().createEvent218(eventName) as EventEditor
                512 -> editor = EventTracker.getInstance().createEvent512(eventName) as EventEditor
                513 -> editor = EventTracker.getInstance().createEvent513(eventName) as EventEditor
                else -> {}
            }

            if ((jsonObject != null)) {
                jsonObject.remove(G.a(""))
                if ((editor != null)) {
                    editor.applyJson(jsonObject)
                }
            }

            if ((editor != null)) {
                editor.commit()
            }
        } else if (LogKeys.LOG_KEY.equals(key, ignoreCase = true)) {
            DebugLog.LogSink.print(LogKeys.TAG, if ((strValue != null)) strValue else "")
        }
    }

    override fun putValue(key: String?, code: Int, flag: Boolean, strValue: String?, obj: Any?) {
        if (LogKeys.TRACK_CALLBACK_KEY.equals(key, ignoreCase = true)) {
            trackEventWithCallbacks(strValue)
        } else if (LogKeys.TRACK_REVENUE_KEY.equals(key, ignoreCase = true)) {
            trackRevenueEvent(strValue)
        }
    }
}
