/*
 * Builds the pieces of an ad-info request: a JSON request_data describing the app, install age,
 * device and AB experiment, a POST body wrapping that data with a key and a scaled request id, and
 * headers carrying an MD5 signature over the data and a timestamp. The AB experiment ids are state
 * shared across the singleton. loadExperimentIds restores them from PrefsStore,
 * updateExperimentIds sets and saves them, and createRequestData reads them. One of the first two
 * must run before a request is built, or the ids are left out.
 */
package unnamed

import android.content.Context
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import org.json.JSONObject

object AdInfoApi {

    private const val TAG = "AdInfoApi"
    private const val API_VERSION = "v1.4"
    private const val AB_EXPERIMENT_PROCESSING_ID_KEY = "ab_experiment_id"
    private const val AB_EXPERIMENT_GROUP_PROCESSING_ID_KEY = "ab_experiment_group_id"
    private const val SIGN_SALT = "SIGN_SALT_PLACEHOLDER"

    /**
     * Set only by loadExperimentIds or updateExperimentIds; while empty it is left out of request
     * data.
     */
    var abExperimentId: String = ""
        private set
    /** 当前的 AB 实验分组 ID（外部可读取，默认 ""） */
    var abExperimentGroupId: String = ""
        private set

    /** 从本地存储加载 AB 实验信息 */
    fun loadExperimentIds(context: Context) {
        // Replaces both ids with the values PrefsStore holds under the same keys that
        // updateExperimentIds writes.
        abExperimentId =
            PrefsStore.getString(AB_EXPERIMENT_PROCESSING_ID_KEY)
        abExperimentGroupId =
            PrefsStore.getString(AB_EXPERIMENT_GROUP_PROCESSING_ID_KEY)
    }

    /** 创建广告信息的 JSON request_data */
    fun createRequestData(
        context: Context,
        adUnitId: String,
        adType: String
    ): JSONObject {
        val requestData = JSONObject()
        // An exception stops the remaining puts, and the partly filled object is still returned
        // rather than thrown.
        try {
            requestData.put("api_version", API_VERSION)
            requestData.put("app_id", AppIdentityProvider.getInstance().getIntA(context).toString())
            requestData.put("target_app_id", AppIdentityProvider.getInstance().getIntB(context).toString())
            requestData.put("ad_unit_id", adUnitId)
            requestData.put("bundle", context.packageName)
            requestData.put("os_type", "android")
            requestData.put("ad_type", adType)
            requestData.put("app_version", AppVersionInfo.getAppVersion())
            requestData.put("install_days", InstallTimeInfo.getInstallDays())
            requestData.put("install_hours", InstallTimeInfo.getInstallHours())

            // Channel, campaign and the AB ids are added only when non-empty, so the keys are
            // absent rather than blank.
            val channel = ExperimentTracker.instance.channel
            if (channel.isNotEmpty()) {
                requestData.put("channel", channel)
            }
            val campaign = MediaSourceRegistry.appKey
            if (campaign.isNotEmpty()) {
                requestData.put("campaign", campaign)
            }

            requestData.put("device_id", DeviceIdentity.getDeviceId(context))
            requestData.put("user_id", DeviceIdentity.getOrFetchAdId(context))

            if (abExperimentId.isNotEmpty()) {
                requestData.put("ab_experiment_id", abExperimentId)
            }
            if (abExperimentGroupId.isNotEmpty()) {
                requestData.put("ab_experiment_group_id", abExperimentGroupId)
            }
        } catch (e: Exception) {
            Logger.error(TAG, "createRequestData error: $e")
        }
        return requestData
    }

    /** 更新 AB 实验信息 */
    fun updateExperimentIds(abExperimentProcessingId: String, abExperimentGroupProcessingId: String) {
        abExperimentId = abExperimentProcessingId
        abExperimentGroupId = abExperimentGroupProcessingId
        Logger.info(TAG, "ab experiment [ab_experiment_processing_id=$abExperimentId] [ab_experiment_group_processing_id=$abExperimentGroupId]")
        // Saving here lets a later loadExperimentIds restore these ids.
        PrefsStore.put(AB_EXPERIMENT_PROCESSING_ID_KEY, abExperimentId)
        PrefsStore.put(AB_EXPERIMENT_GROUP_PROCESSING_ID_KEY, abExperimentGroupId)
        ExperimentTracker.instance.trackGroupId(abExperimentGroupId)
    }

    /** 构建带签名的 Headers */
    fun buildSignedHeaders(requestData: String, etag: String?, timestamp: Long): Headers {
        // The same Long gives both the header text and the signed text; for timestamp 42 the
        // header is "42" and the signed string is salt + data + salt + "42" + salt.
        val date = timestamp.toString()
        // 签名: MD5(盐 + 请求数据 + 盐 + 时间戳 + 盐)
        val sign: String = Md5Util.md5DigestAsHex(
            (SIGN_SALT + requestData + SIGN_SALT + timestamp + SIGN_SALT).toByteArray(Charsets.UTF_8)
        )
        return headersOf(
            "s-encode-sign", sign,
            "s-encode-timestamp", date,
            "s-encode-v1", "s232",
            "sn-etag-hash", etag ?: ""
        )
    }

    /** 创建最终的 POST body */
    fun createPostBody(requestData: String, reqId: Long): String {
        val body = JSONObject()
        try {
            body.put("sdk_key", AppIdentityProvider.getInstance().getIntA(SdkKeyProvider.getSdkKey()).toString())
            // The id is multiplied as a Long and sent as decimal text, so reqId 3 gives "6072"; a
            // result past the Long range wraps.
            body.put("req_id", (reqId * 2024).toString())
            // requestData is put as a string, so it appears as escaped JSON text inside the body,
            // not as a nested object.
            body.put("request_data", requestData)
        } catch (e: Exception) {
            // On failure the body is still serialized with whatever fields were set.
            Logger.error(TAG, "createPostBodyData error: $e")
        }
        return body.toString()
    }

}
