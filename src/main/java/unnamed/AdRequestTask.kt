/*
 * Fetches the ad configuration for one ad id with an HTTP POST and passes the parsed result or an
 * error code to the listener. Along the way it reports request, success, failure and data-error
 * events. getAdInfo checks the request state, builds and encodes the payload, signs the headers,
 * stamps requestId and requestTime, then sends; the HTTP helper answers through onResponse or
 * onFailure on this object. onResponse compares the server etag with the one stored in
 * preferences, reuses the cached config on a match and caches the fresh body otherwise. A
 * successful parse replaces requestEtag for later requests and reports.
 */
package unnamed

import java.util.Random
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

class AdRequestTask(
    private val adId: String,
    private val tacticsImpl: BaseViewControls,
    private var requestEtag: String,
    private val isPreload: Boolean,
    private val loadFrom: String,
    private val callback: AdInfoListener
) : ResponseListener {

    /**
     * The ad type serves as the prefix of the preferences key for the cached config and as the
     * category passed to every tracker report.
     */
    private val cachePrefix = tacticsImpl.adType
    /**
     * Decides whether a request is blocked, supplies the URL, counts failures and schedules
     * retries.
     */
    private val requestState = AdConfigRequestState()
    private val inFlight = AtomicBoolean(false)

    private var adInfoUrl: String = ""
    private var requestId: String = ""
    private var requestTime: Long = 0L

    /**
     * A fresh UUID per attempt ties that attempt's request report to its later success, failure or
     * error report. It has to run before the send so that the callbacks read the same id.
     */
    private fun requestConfig(requestAddr: String, index: Int) {
        requestId = UUID.randomUUID().toString()
        val params = buildBaseParams(requestAddr, index)
        Tracker.reportEvent216("adc_req_config", params, adId, cachePrefix)
    }

    private fun reportConfigSuccess(
        adInfo: ZoneConfig,
        adConfigResult: String,
        fromEtag: String,
        requestAddr: String,
        index: Int
    ) {
        val params = buildBaseParams(requestAddr, index)
        params["ug_name"] = adInfo.adUnitCustomName
        params["ug_id"] = adInfo.adUnitCustomId
        params["ad_config_result"] = adConfigResult
        params["from_etag"] = fromEtag
        // Elapsed time is measured from requestTime, which getAdInfo sets just before sending.
        params["consume_time"] = TimeUtil.elapsedSince(requestTime).toString()
        Tracker.reportEvent216("adc_req_config_suc", params, adId, cachePrefix)
    }

    private fun reportConfigFail(errorCode: String, errorMsg: String, requestAddr: String, index: Int) {
        val params = buildBaseParams(requestAddr, index)
        params["error_code"] = errorCode
        params["error_msg"] = errorMsg
        params["consume_time"] = TimeUtil.elapsedSince(requestTime).toString()
        Tracker.reportEvent216("adc_req_config_fail", params, adId, cachePrefix)
    }

    private fun reportConfigError(errorCode: String, errorMsg: String, responseBody: String, requestAddr: String, index: Int) {
        val params = buildBaseParams(requestAddr, index)
        params["error_code"] = errorCode
        params["error_msg"] = errorMsg
        // The response body is attached to about 5% of the reports
        if (Random().nextInt(100) < 5) {
            params["resp_body"] = responseBody
        }
        params["consume_time"] = TimeUtil.elapsedSince(requestTime).toString()
        Tracker.reportEvent216("adc_req_config_data_error", params, adId, cachePrefix)
    }

    /**
     * LinkedHashMap keeps insertion order, so the shared keys come first and the caller's keys
     * follow. The etag is the current requestEtag, which changes after a successful parse.
     */
    private fun buildBaseParams(requestAddr: String, index: Int): MutableMap<String, String> {
        val map = LinkedHashMap<String, String>()
        map["req_id"] = requestId
        map["req_addr"] = requestAddr
        map["req_index"] = index.toString()
        map["etag"] = requestEtag
        map["api_version"] = "v1.4"
        return map
    }

    /**
     * Builds a one-key JSON object named by the ad unit id, holding a one-element array. If both
     * experiment ids are non-empty they go in; otherwise only the custom id does. For example,
     * "e1" and "g2" under unit "u" give {"u":[{"ad_exp_id":"e1","ad_group_id":"g2"}]}. Any
     * exception yields an empty string, so the success report is still sent.
     */
    private fun buildAdInfoJson(config: ZoneConfig): String {
        return try {
            val root = JSONObject()
            val array = JSONArray()
            val item = JSONObject()
            val creativeHtml = config.abExperimentId
            val endCardUrl = config.abExperimentGroupId
            if (creativeHtml.isNotEmpty() && endCardUrl.isNotEmpty()) {
                item.put("ad_exp_id", creativeHtml)
                item.put("ad_group_id", endCardUrl)
            } else {
                item.put("ad_custom_id", config.adUnitCustomId)
            }
            array.put(item)
            root.put(config.adUnitId, array)
            root.toString()
        } catch (e: Exception) {
            Logger.error("AdInfoApi", "AdInfoApi -> getAdConfigResult error ${e.message}")
            ""
        }
    }

    /**
     * When the state blocks, error 103 goes to the callback and no network call is made.
     */
    fun getAdInfo() {
        if (requestState.shouldBlockRequest()) {
            callback.notifyError(adId, 103, "Ad Config Request Fail", isPreload)
            return
        }
        Logger.info("AdInfoApi", "Start Get AdConfig")
        requestState.recordLoad()

        val nowMillis = System.currentTimeMillis()
        adInfoUrl = requestState.requestUrl
        Logger.info("AdInfoApi", "ad adInfo request url：$adInfoUrl")

        val origin = AdInfoApi.createRequestData(SdkKeyProvider.context, adId, cachePrefix)
        val originString = origin.toString()
        Logger.info("AdInfoApi", "ad request origin params：$origin")
        // The JSON is turned into UTF-8 bytes and passed through UrlDecoder.encode. If that
        // throws, the raw JSON string is sent instead. The inner try guards only the log line.
        val encodedPayload = try {
            val encrypted = originString.toByteArray(Charsets.UTF_8)
            val encoded = UrlDecoder.encode(encrypted)
            try { Logger.info("AdInfoApi", "ad request params encrypt：$encoded") } catch (e: Exception) {
                Logger.info("AdInfoApi", "ad request error：$e")
            }
            encoded
        } catch (e: Exception) {
            Logger.info("AdInfoApi", "ad request error：$e")
            originString
        }

        // The same nowMillis goes to both the headers and the body, so both carry one timestamp.
        val headers = AdInfoApi.buildSignedHeaders(encodedPayload, requestEtag, nowMillis)
        Logger.info("AdInfoApi", "ad request headers：$headers")

        val postBodyContent = AdInfoApi.createPostBody(encodedPayload, nowMillis)
        Logger.info("AdInfoApi", "ad request post body：$postBodyContent")
        val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val postBody = RequestBody.create(jsonMediaType, postBodyContent)
        // This is set after the payload is built, so consume_time covers the round trip and
        // handling only.
        requestTime = System.currentTimeMillis()
        requestConfig(adInfoUrl, requestState.failureCount)
        HttpClientHelper.send(adInfoUrl, postBody, headers, this, "POST")
    }

    /**
     * Reports error 103, then hands getAdInfo to the state as its retry action. The finally block
     * clears loading only once canRetry is false, even if a callback or report throws.
     */
    override fun onFailure(requestUrl: String, e: Exception) {
        inFlight.set(false)
        try {
            Logger.error("AdInfoApi", "AdConfig request failed：$e")
            callback.notifyError(adId, 103, "Ad Config Request Fail", isPreload)
            reportConfigFail("103", e.message ?: e.localizedMessage ?: "", requestUrl, requestState.failureCount)
            requestState.onRequestFailed(::getAdInfo, e)
        } catch (ex: Exception) {
            Logger.error("AdInfoApi", "AdConfig request callback error：$ex")
        } finally {
            if (!requestState.canRetry()) {
                tacticsImpl.resetLoading()
            }
        }
    }

    override fun onResponse(requestUrl: String, content: String) {
        inFlight.set(false)
        // Failures are reset on any response, including non-200 or unparseable ones, so reports
        // from this point use the reset count as req_index.
        requestState.resetFailures()
        try {
            Logger.info("AdInfoApi", "Get AdConfig success content：$content")
            val obj = JSONObject(content)
            val code = obj.optInt("code")
            val message = obj.optString("message")
            val timestamp = obj.optString("timestamp")
            val serverEtag = obj.optString("etag")
            // "1" means the cached config was reused and "0" means the fresh body was used; it is
            // reported as from_etag.
            var usedEtag = "0"
            if (code == 200) {
                val localEtag = AdPrefs.getString("${adId}etag")
                Logger.info("AdInfoApi", "[serverETag=$serverEtag，LocalCache eTag=$localEtag]")
                // On an etag match, the cached JSON is reloaded, and this response's timestamp and
                // etag are written into it and saved back before parsing. A cached string that
                // isn't valid JSON makes JSONObject throw, which ends in error 105.
                val adConfig: ZoneConfig? = if (localEtag == serverEtag) {
                    Logger.info("AdInfoApi", "AdConfig used local cache")
                    usedEtag = "1"
                    val localInfo = JSONObject(AdPrefs.getString("$cachePrefix$adId"))
                    localInfo.put("timestamp", timestamp)
                    localInfo.put("etag", serverEtag)
                    AdPrefs.putValue("$cachePrefix$adId", localInfo.toString())
                    val cached = localInfo.toString()
                    AdInfoParser.parseAdInfo(cached, adId)
                } else {
                    Logger.info("AdInfoApi", "AdConfig Parsing success update cache")
                    usedEtag = "0"
                    AdPrefs.putValue("$cachePrefix$adId", obj.toString())
                    val cached = obj.toString()
                    AdInfoParser.parseAdInfo(cached, adId)
                }

                // The parsed etag is saved under adId plus "etag", so the next response compares
                // against it.
                if (adConfig != null) {
                    this.requestEtag = adConfig.etag
                    AdPrefs.putValue("${adId}etag", requestEtag)
                    val creativeId = adConfig.experimentProcessing?.processingId ?: ""
                    val ugId = adConfig.experimentProcessing?.groupProcessingId ?: ""
                    AdInfoApi.updateExperimentIds(creativeId, ugId)
                    callback.onInfoLoaded(isPreload, loadFrom, adConfig)
                    reportConfigSuccess(adConfig, buildAdInfoJson(adConfig), usedEtag, requestUrl, requestState.failureCount)
                } else {
                    Logger.info("AdInfoApi", "AdConfig Parsing Fail")
                    callback.notifyError(adId, 105, "Ad Config Parsing fail", isPreload)
                }
            } else {
                Logger.info("AdInfoApi", "AdConfig Response Code Is Not 200 ：$code, msg: $message")
                reportConfigError(code.toString(), message, content, requestUrl, requestState.failureCount)
                callback.notifyError(adId, 104, "Response Code Is Not 200", isPreload)
            }
        } catch (e: Exception) {
            Logger.info("AdInfoApi", "AdConfig Parsing Fail:" + e.message)
            callback.notifyError(adId, 105, "Ad Config Parsing fail", isPreload)
        }
    }
}
