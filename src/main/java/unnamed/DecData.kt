package unnamed

data class DecData(
    val appIconUri: String?,
    val appName: String?,
    val ctaText: String?,
    val ctaUrl: String?,
    val ctaTrackingUrl: String?,
    val impressionTrackingUrl: String?,
    val skipToDECTrackingUrl: String?
) {
    override fun toString(): String {
        return "DEC(appIconUri=$appIconUri, appName=$appName, ctaText=$ctaText, ctaUrl=$ctaUrl, ctaTrackingUrl=$ctaTrackingUrl, impressionTrackingUrl=$impressionTrackingUrl, skipToDECTrackingUrl=$skipToDECTrackingUrl)"
    }
}
