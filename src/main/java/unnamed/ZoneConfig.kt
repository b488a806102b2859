package unnamed

class ZoneConfig {
    var adRule: AdRule? = null
    var experimentProcessing: ExperimentProcessing? = null
    var adUnitId: String = ""
    var adType: String = ""
    var etag: String = ""
    var name: String = ""
    var bundle: String = ""
    var country: String = ""
    var adUnitCustomId: String = ""
    var adUnitCustomName: String = ""
    var abExperimentGroupId: String = ""
    var abExperimentId: String = ""
    var status: Int = 0
    var cacheTime: Long = 0
    var serverTime: Long = 0
    val adRequestBuilders = mutableListOf<AdRequestBuilder>()

    val isConfigExpired: Boolean
        get() {
            // Expired once more than expiryMillis has passed since cacheTime. With expiry 60000 and
            // cacheTime 1000, it expires after 61000. A cacheTime left at 0 counts from the epoch.
            val expired = ConfigExpiry.expiryMillis() < System.currentTimeMillis() - cacheTime
            Logger.log(
                "BaseViewControls",
                "Ad Config Check Expired: expired=$expired, loadTime=${TimeFormatter.format(cacheTime)}, expiredTime=${TimeFormatter.format(cacheTime + ConfigExpiry.expiryMillis())}",
            )
            return expired
        }
}
