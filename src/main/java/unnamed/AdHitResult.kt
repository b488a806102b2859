/*
 * Turns a JSON response body into an ad-hit result. The outer object carries a code, a timestamp,
 * a description and an encoded message field. BodyDecoder turns that field into an inner JSON
 * object holding the hit details. The inner object is inserted back into the outer one, and its
 * hit fields also build an AdReportParams. Any failure along the way is logged and gives null.
 */
package unnamed

import okio.internal.StringDecoder
import org.json.JSONObject

/**
 * Code, timestamp and description are private and appear only through toString; callers read
 * originBody, attributes and status.
 */
class AdHitResult(private val code: Int,
                  private val timestamp: Long,
                  private val description: String,
                  val originBody: String,
                  val attributes: AdReportParams,
                  val status: HitStatus) {

    /**
     * 命中详情
     */
    class HitStatus(
        val hit: Boolean,
        private val hitType: String,
        val timeMs: String,
        val camera: String,
        val adGroup: String,
        val adSource: String) {
        /**
         * Interleaves decoded literal pieces with each field, in declaration order.
         */
        override fun toString(): String {
            return StringDecoder.decode("") +
                    hit +
                    StringDecoder.decode("") +
                    hitType +
                    StringDecoder.decode("") +
                    timeMs +
                    StringDecoder.decode("") +
                    camera +
                    StringDecoder.decode("") +
                    adGroup +
                    StringDecoder.decode("") +
                    adSource +
                    StringDecoder.decode("")
        }
    }

    companion object {


        /**
         * Never throws to the caller; a null result means the body could not be parsed.
         */
        fun parse(bodyString: String) : AdHitResult? {
            return try {
                // 日志打印接口返回数据
                Log.sink.debug(StringDecoder.decode(""), StringDecoder.decode("") + bodyString)
                val checkResultJob = JSONObject(bodyString)
                // A missing field reaches BodyDecoder as an empty string; if the decoded text is
                // not a JSON object, the next constructor throws and the catch returns null.
                val originMessage = BodyDecoder.decode(checkResultJob.optString(StringDecoder.decode("")))
                Log.sink.debug(StringDecoder.decode(""), StringDecoder.decode("") + originMessage)
                val messageJson = JSONObject(originMessage)
                // Because the parsed object goes into the outer JSON, originBody below serialises
                // the decoded message, not just the encoded text.
                checkResultJob.put(StringDecoder.decode(""), messageJson)
                // Missing keys fall back to false and empty strings, so a message without hit
                // fields still parses as a miss.
                val hit = messageJson.optBoolean(StringDecoder.decode(""), false)
                val hitType = messageJson.optString(StringDecoder.decode(""), "")
                val timeMs = messageJson.optString(StringDecoder.decode(""), "")
                val camera = messageJson.optString(StringDecoder.decode(""), "")
                val adGroup = messageJson.optString(StringDecoder.decode(""), "")
                val adSource = messageJson.optString(StringDecoder.decode(""), "")
                val hitStatus = HitStatus(hit, hitType = hitType, timeMs = timeMs, camera = camera, adGroup = adGroup, adSource = adSource)

                // Report params are copied from the status, so both always carry the same values.
                val custom = AdReportParams(hitStatus.timeMs, hitStatus.camera, hitStatus.adGroup, hitStatus.adSource)

                // A missing code or timestamp defaults to 0.
                val code = checkResultJob.optInt(StringDecoder.decode(""), 0)
                val timestamp = checkResultJob.optLong(StringDecoder.decode(""), 0L)
                val description = checkResultJob.optString(StringDecoder.decode(""), "")
                AdHitResult(code = code,
                    timestamp = timestamp,
                    description = description,
                    originBody = checkResultJob.toString(),
                    attributes = custom,
                    status = hitStatus)
            } catch (e : Exception) {
                Log.sink.error(StringDecoder.decode(""), StringDecoder.decode("") + e.message)
                null
            }
        }
    }

    /**
     * Includes the whole originBody plus the nested toString output of attributes and status.
     */
    override fun toString(): String {
        return StringDecoder.decode("") +
                code +
                StringDecoder.decode("") +
                timestamp +
                StringDecoder.decode("") +
                description +
                StringDecoder.decode("") +
                originBody +
                StringDecoder.decode("") +
                attributes +
                StringDecoder.decode("") +
                status +
                ")"
    }


}
