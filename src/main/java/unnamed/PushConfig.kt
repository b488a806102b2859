/*
 * Holds push settings parsed from a JSON array of objects, each with "param_key" and
 * "param_value". "time_turn" sets the master switch and "p_time" replaces the schedule string. Any
 * other key is ignored.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONTokener

object PushConfig {
    var isPushEnabled: Boolean = false
        private set

    var pushTimeSet: String = "08:00,12:29;12:30,13:30;17:30,18:30;20:30,21:30"
        private set

    /**
     * Input that is not a JSON array returns early and keeps the earlier values. Because each
     * entry is applied as it is read, an exception partway through keeps the entries already
     * applied. For example, [{"param_key":"time_turn","param_value":1}] sets isPushEnabled to
     * true.
     */
    fun parseConfig(jsonString: String, isAllowGameFun: Boolean) {
        try {
            LogHub.logger().info("AB配置：$jsonString")
            if (JSONTokener(jsonString).nextValue() !is JSONArray) return
            val jsonArray = JSONArray(jsonString)
            val length = jsonArray.length()
            if (length > 0) {
                var i = 0
                while (true) {
                    val pushType = jsonArray.getJSONObject(i).optString("param_key", "")
                    when (pushType) {
                        "time_turn" -> {
                            // A missing value defaults to 2, so push stays disabled; only 1
                            // enables it.
                            val timeTurn = jsonArray.getJSONObject(i).optInt("param_value", 2)
                            isPushEnabled = timeTurn == 1
                            LogHub.logger().info("通知栏总开关是否打开：$isPushEnabled")
                        }

                        "p_time" -> {
                            val pTime = jsonArray.getJSONObject(i)
                                .optString("param_value", "08:00,12:29;12:30:13:30;17:30,18:30;20:30,21:30")
                            pushTimeSet = pTime
                            LogHub.logger().info("定时推送时间集合：$pushTimeSet")
                        }
                    }
                    i++
                    if (i >= length) break
                }
            }
        } catch (e: Exception) {
            val message = e.message
            // An exception without a message is dropped silently.
            if (message == null) return
            LogHub.logger().info("ab配置获取异常：$message")
        }
    }
}
