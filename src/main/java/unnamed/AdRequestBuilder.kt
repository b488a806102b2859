package unnamed

/** One waterfall entry of an ad unit's config: the network, its zones with floor prices, its extra parameters. */
class AdRequestBuilder {
    var adRule: AdRule? = null
    var zoneId: String = ""
    var networkCode: String = ""
    var networkType: String = ""
    val zoneFloorPrices = mutableListOf<ZoneFloorPrice>()
    val extParams = mutableMapOf<String, String>()
}
