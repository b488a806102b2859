package unnamed

/**
 * What one network ad (BaseAd) of a waterfall is made with: the ad unit it loads for, its ad
 * type, its network zone with the zone's floor eCPM, and the waterfall entry the zone comes from
 * (its network code, network type, zones and extra parameters, which an adapter's SDK start
 * reads).
 */
class AdParams2(
    val unitId: String,
    val adType: String,
    val zoneId: String,
    val ecpm: Double,
    val currency: String,
    val requestOption: String,
    val requestMode: String,
    val requestItems: List<ZoneFloorPrice>,
    val requestParams: Map<String, String>,
    val requestExtra: AdRule?
)
