/*
 * Builds and sends tracker events of types 216, 219 and 512. createEvent picks the matching
 * factory on the shared EventTracker and prepares the event. Each report method then fills in
 * keys, calls complete and then calls commit. The 216 and 219 reports also add version fields and
 * the experiment ids from AdSdk.getAdInfo.
 */
package unnamed

import android.os.Bundle

object Tracker {
    /**
     * Returns null for any type other than 216, 219 or 512, so callers skip filling the event.
     */
    private fun createEvent(type: Int, eventName: String): EventEditor? {
        val tracker = okio.internal.EventTracker.getInstance()
        var event: EventEditor? = null
        when (type) {
            216 -> event = tracker.createEvent216(eventName) as EventEditor
            219 -> event = tracker.createEvent219(eventName) as EventEditor
            512 -> event = tracker.createEvent512(eventName) as EventEditor
            else -> return null
        }
        event?.prepare()
        return event
    }

    fun reportEvent219(eventName: String, params: Map<String, String>?, uAdId: String, adType: String): EventEditor? {
        val event = createEvent(219, eventName)
        event?.apply {
            // app_id is the integer that AppIdentityProvider.getIntA returns for the application,
            // converted to text.
            put("app_id", AppIdentityProvider.getInstance().getIntA(ApplicationHolder.getApplication()).toString())
            put("eb_key2", uAdId)
            put("ads_style", PlatformSupport.getPlacementKey(adType, eventName))
            put("ad_type", adType)
            put("nat_ad_unit_id", uAdId)
            put("nat_version_code", AdSdkInitializer.getVersionCode())
            put("nat_version_name", AdSdkInitializer.getVersionName())
            put("nat_type", "a_gz_ads")
            val adInfo = AdSdk.instance.getAdInfo(uAdId, adType)
            // With no ad info, both ad_exp_id and ad_group_id are sent as empty strings.
            val creativeId = adInfo?.abExperimentId ?: ""
            val campaignId = adInfo?.abExperimentGroupId ?: ""
            put("ad_exp_id", creativeId)
            put("ad_group_id", campaignId)
            // Caller params are put after every fixed key, in the map's iteration order.
            params?.forEach { (k, v) -> put(k, v) }
            complete()
            commit()
        }
        return event
    }

    fun reportBundleEvent512(eventName: String, bundle: Bundle) {
        val event = createEvent(512, eventName)
        if (event != null) {
            // The whole bundle is stored as one string under eb_key1 rather than as separate keys.
            val data = bundle.toString()
            event.put("eb_key1", data)
            event.complete()
            event.commit()
        }
    }

    /**
     * 上报广告事件 (216)
     * @param eventName 事件名称
     * @param params 额外参数
     * @param uAdId 广告单元 ID
     * @param adType 广告类型
     * @return 事件对象
     */
    fun reportEvent216(
        eventName: String,
        params: Map<String, String>? = null,
        uAdId: String = "",
        adType: String = ""
    ): EventEditor? {
        // uAdId and adType default to empty strings, and these are still passed to getAdInfo to
        // look up the experiment ids.
        val event = createEvent(216, eventName)
        event?.apply {
            put("nat_version_code", AdSdkInitializer.getVersionCode())
            put("nat_version_name", AdSdkInitializer.getVersionName())
            put("nat_type", "a_gz_ads")
            // 添加广告包信息 (从 AdSdk.getAdInfo 获取)
            val adInfo = AdSdk.instance.getAdInfo(uAdId, adType)
            val creativeId = adInfo?.abExperimentId ?: ""
            val campaignId = adInfo?.abExperimentGroupId ?: ""
            put("ad_exp_id", creativeId)
            put("ad_group_id", campaignId)
            // 添加自定义参数
            params?.forEach { (k, v) -> put(k, v) }
            complete()
            commit()
        }
        return event
    }
}
