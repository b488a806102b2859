/*
 * Models a native ad as a title, its assets, an optional click link, impression tracker URLs,
 * event trackers and a fallback URL. Each asset kind is a subclass of a sealed base, so code can
 * match all four kinds exhaustively.
 */
package unnamed

class NativeAd2(
    val title: String?,
    val assets: List<Asset>,
    val link: Link?,
    val impressionTrackerUrls: List<String>,
    val eventTrackers: List<EventTracker>,
    val fallbackUrl: String?
) {
    class Link(
        val url: String,
        val clickTrackerUrls: List<String>,
        val fallbackUrl: String?
    )

    /**
     * Every asset carries an id, a required flag and its own optional link, and each subclass adds
     * only fields specific to its kind.
     */
    sealed class Asset(
        val assetId: Int,
        val required: Boolean,
        val link: Link?
    ) {
        class ImageAsset(
            assetId: Int,
            required: Boolean,
            link: Link?,
            val width: Int?,
            val url: String,
            val height: Int?,
            val density: Int?,
        ) : Asset(assetId, required, link)

        class VideoAsset(
            assetId: Int,
            required: Boolean,
            link: Link?,
            val vastTag: String
        ) : Asset(assetId, required, link)

        class DataAsset(
            assetId: Int,
            required: Boolean,
            link: Link?,
            val minLength: Int?,
            val maxLength: Int?,
            val value: String
        ) : Asset(assetId, required, link)

        class TitleAsset(
            assetId: Int,
            required: Boolean,
            link: Link?,
            val text: String,
            val maxLength: Int?
        ) : Asset(assetId, required, link)
    }

    /**
     * Type codes stay raw integers, and url may be null, leaving only customData.
     */
    class EventTracker(
        val type: Int,
        val trackingType: Int,
        val url: String?,
        val customData: Map<String, String>
    )
}
