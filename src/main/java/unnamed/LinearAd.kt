/*
 * Immutable data class grouping a linear ad's skip offset, downloaded media file and its bitrate,
 * network media resource, click-through URL, tracking events and optional icon.
 */
package unnamed

import java.io.File

/** Linear ad with its local and network media resources, tracking and optional icon. */
internal data class LinearAd(
    val skipOffset: SkipOffset?,
    val localMediaResource: File,
    val localMediaResourceBitrate: Int?,
    val networkMediaResource: String,
    val clickThroughUrl: String?,
    val tracking: VastTrackingEvents,
    val icon: AdTrackingInfo?,
) {
    /**
     * Replaces the generated toString only so that the output starts with the name Linear; the
     * fields are printed in constructor order.
     */
    override fun toString(): String =
        "Linear(skipOffset=$skipOffset, localMediaResource=$localMediaResource, " +
            "localMediaResourceBitrate=$localMediaResourceBitrate, networkMediaResource=$networkMediaResource, " +
            "clickThroughUrl=$clickThroughUrl, tracking=$tracking, icon=$icon)"
}
