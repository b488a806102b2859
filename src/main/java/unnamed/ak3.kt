package unnamed

/**
 * [clickThroughUrl] Landing page url
 * [clickTrackingUrlList] Urls for click reporting
 */
class ClickUrls(
    val clickThroughUrl: String,
    val clickTrackingUrlList: List<String>
)
