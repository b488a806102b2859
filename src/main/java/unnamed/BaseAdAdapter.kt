package unnamed

/**
 * Base of the waterfall strategies (SerialAdLoader, ParallelAdapter): the bean they are built
 * with, the runner-up of their last auction and the revenue data their ads last reported.
 */
abstract class BaseAdAdapter(protected val bean: AdSourceBean) : SessionHost {
    /**
     * Null until the first auction sets it; each later auction replaces it.
     */
    private var secondBest: AdSource? = null
    private val requestInfo = mutableMapOf<String, String>()
    private val platforms = AdSourceCache()

    protected val listener: AdStateListener?
        get() = bean.listener

    fun getAdBean(): AdSourceBean = bean

    /** The ad unit the strategy loads for. */
    fun getAdScope(): String = bean.unitId

    /** The ad type, as the logs name the unit. */
    fun getAdName(): String = bean.adFormat

    override fun getTag(): String = bean.type

    /** The runner-up of the last auction. */
    override fun getComponentName(): AdSource? = secondBest

    fun setSecondBest(adSource: AdSource?) {
        secondBest = adSource
    }

    /** Keeps the revenue data that a shown ad reported. */
    fun recordRevenue(map: Map<String, String>) {
        // Later reports overwrite earlier values under the same keys; keys a later ad leaves out
        // keep their earlier values.
        requestInfo.putAll(map)
    }

    /**
     * A copy, so callers neither see later changes nor alter the kept map.
     */
    fun getRequestInfo(): Map<String, String> = requestInfo.toMap()

    /**
     * The network ads of one waterfall entry, one a zone, made by the entry's network platform
     * (AdSourceCache, ProviderCache, AdPlatformFactory, by the entry's network code). An entry whose
     * code has no platform gives none, and a zone whose platform makes no ad of the type gives none;
     * each such zone is reported to the listener as failed with the pipeline's own 204 "Network
     * Adapter Is Null", so that the unit's count of zones (AdListenerBean) still comes to its end and
     * the unit hears the waterfall's failure.
     */
    protected fun adSourceList(adType: String, unitId: String, zone: AdRequestBuilder): List<AdSource> {
        val platform = platforms.loadAdSource(zone)
        // Only logged here; each of the entry's zones is still reported failed below.
        if (platform == null) {
            Logger.log("BaseAdAdapter", "$adType unitId=$unitId no network platform for code ${zone.networkCode}")
        }
        // One AdParams2 per floor entry, each carrying the entry's whole floor list; zones that
        // get no ad are reported failed and left out of the result.
        return zone.zoneFloorPrices.mapNotNull { floor ->
            platform?.getOrCreateAd(
                AdParams2(
                    unitId, adType, floor.zoneId, floor.floorPrice, zone.currency, zone.networkCode,
                    zone.networkType, zone.zoneFloorPrices, zone.extParams, zone.adRule
                )
            ) ?: null.also {
                listener?.onAdLoadFailed(
                    AdInfo(unitId, adType, floor.zoneId, zone.networkCode, ""),
                    AdError(204, "Network Adapter Is Null")
                )
            }
        }
    }
}
