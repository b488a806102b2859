/*
 * Caches ad objects by ad type and unit id, so repeated requests for the same zone reuse one
 * instance. It also handles platform start-up bookkeeping. getOrCreateAd picks a map by adType and
 * a list by unitId, and calls the subclass's createAd only when no entry has the same zoneId.
 * removeAd walks the same path to drop one ad. initialize stamps the start time that
 * trackInitFinished measures from, and flushInitCallbacks releases the queued initCallbacks.
 */
package unnamed

import android.content.Context

abstract class AdPlatform(private val platformCode: String) : AdapterConfig() {
    private var initStartTime: Long = 0
    /**
     * Each map is keyed by unit id, and its list holds one ad per zone id; any type other than
     * banner, interstitial, reward and splash goes into otherAds.
     */
    private val splashAds = mutableMapOf<String, MutableList<BaseAd>>()
    private val bannerAds = mutableMapOf<String, MutableList<BaseAd>>()
    private val interstitialAds = mutableMapOf<String, MutableList<BaseAd>>()
    private val rewardAds = mutableMapOf<String, MutableList<BaseAd>>()
    private val otherAds = mutableMapOf<String, MutableList<BaseAd>>()
    /**
     * Callbacks waiting for start-up, keyed by a caller-chosen string; flushInitCallbacks invokes
     * every one and then clears the map.
     */
    protected val initCallbacks = mutableMapOf<String, (LoadResult) -> Unit>()

    abstract fun createAd(adParams: AdParams2, adId: String): BaseAd?

    override fun getOrCreateAd(adParams: AdParams2): AdSource? {
        val adGroupId = adParams.unitId
        val adType = adParams.adType
        val adsCache = when (adType) {
            "banner" -> bannerAds
            "interstitial" -> interstitialAds
            "reward" -> rewardAds
            "splash" -> splashAds
            else -> otherAds
        }
        val ads = adsCache.getOrPut(adGroupId) { mutableListOf() }
        var existingAd: BaseAd? = null
        // The loop has no early exit, so if two entries share a zone id, the last one in the list
        // is returned.
        ads.forEach { ad ->
            if (adParams.zoneId == ad.adParams.zoneId) {
                existingAd = ad
            }
        }
        if (existingAd != null) return existingAd
        val ad = createAd(adParams, adParams.zoneId)
        // A null from createAd is not cached, so the next request for that zone calls createAd
        // again.
        if (ad != null) {
            ads.add(ad)
            return ad
        }
        return null
    }

    override fun removeAd(adType: String, uAdId: String, id: String) {
        val adsCache = when (adType) {
            "banner" -> bannerAds
            "interstitial" -> interstitialAds
            "reward" -> rewardAds
            "splash" -> splashAds
            else -> otherAds
        }

        try {
            if (adsCache.containsKey(uAdId)) {
                adsCache[uAdId]?.let {
                    for (ad in it) {
                        if (ad.adParams.zoneId == id) {
                            // Returning straight after the removal keeps the loop from stepping on
                            // through the list it has just changed.
                            it.remove(ad)
                            return
                        }
                    }
                }
            }

        } catch (e: Exception) {
            Logger.error("IPlatform", "IPlatform removeAd error: ${e.message}")
        }
    }

    protected fun flushInitCallbacks() {
        initState.set(AdapterConfig.CONST_INITED)
        for (callback in initCallbacks) {
            callback.value.invoke(ErrorWithCode())
        }
        initCallbacks.clear()
    }

    protected fun failInit(callback: (LoadResult) -> Unit, error: LoadResult) {
        initState.set(AdapterConfig.CONST_INIT_FAIL)
        callback.invoke(error)
    }

    protected fun trackInitFinished(initStatus: String, tag: String) {
        // Measured from initStartTime, which only initialize sets; until initialize runs the field
        // is still 0.
        val consumeTime: Long = TimeUtil.elapsedSince(initStartTime)
        val payload = mutableMapOf<String, String>().apply {
            put("init_status", initStatus)
            put("consume_time", consumeTime.toString())
        }
        Tracker.reportEvent216("max_init_finished", payload)
    }

    override fun initialize(
        context: Context,
        adSourceParams: AdRequestBuilder,
        onSdkInitialized: (LoadResult) -> Unit
    ) {
        initStartTime = System.currentTimeMillis()
    }

    companion object
}
