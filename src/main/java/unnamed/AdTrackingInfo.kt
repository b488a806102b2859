package unnamed

/**
 * The [_AdTrackingInfo] class contains information about an ad.
 *
 * @property[resource]        the media creative resource
 * @property[mediaWidth]      media creative width
 * @property[mediaHeight]     media creative height
 * @property[clickHeaderText] the click header
 * @property[clickTracking]   the ad's click tracking urls
 * @property[viewTracking]    the ad's view tracking urls
 * @property[durationMs]      the media creative's duration in millisecond
 * @property[skipOffSet]      the skip offset
 */
internal class _AdTrackingInfo(
    val resource: _FSDKResource,
    val mediaWidth: Int,
    val mediaHeight: Int,
    val clickHeaderText: String?,
    val clickTracking: List<String>,
    val viewTracking: List<String>,
    val durationMs: Long?,
    val skipOffSet: FSDKOffset?,
)
