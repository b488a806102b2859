package unnamed

internal class ZoneConfig {
    var config: StrategyConfig? = null
    var adResponse: ExperimentProcessing? = null
    var adId: String? = null
    var adFormat: String = ""
    var bidId: String = ""
    var impressionUrl: String = ""
    var clickUrl: String = ""
    var landingUrl: String = ""
    var impressionTrackingUrl: String = ""
    var clickTrackingUrl: String = ""
    var lurTrackingUrl: String = ""
    var creativeHtml: String = ""
    var retryCount: Int? = 0
    var loadTime: Long = 0
    var displayTime: Long = 0
    val trackers = mutableListOf<AdZone>()

    val isConfigExpired: Boolean
        get() {
            // Expired once more than expiryMillis has passed since loadTime. With expiry 60000 and
            // loadTime 1000, it expires after 61000. A loadTime left at 0 counts from the epoch.
            val expired = ConfigExpiry.expiryMillis() < System.currentTimeMillis() - loadTime
            Logger.log(
                "BaseViewControls",
                "Ad Config Check Expired: expired=$expired, loadTime=${TimeFormatter2.format(loadTime)}, expiredTime=${TimeFormatter2.format(loadTime + ConfigExpiry.expiryMillis())}",
            )
            return expired
        }
}
