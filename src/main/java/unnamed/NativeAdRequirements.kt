package unnamed

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

/**
 * Default event trackers shared by all requirement configurations.
 */
private val defaultEventTrackers: List<NativeAdOrtbRequestRequirements.Requirements.EventTracker> by lazy {
    // Built once; the same tracker list instance is shared by all three configurations below.
    listOf(
        NativeAdOrtbRequestRequirements.Requirements.EventTracker(
            event = 1,
            methods = listOf(1)
        )
    )
}

// ========================================================================
// Assets
// ========================================================================

/**
 * Title asset configuration.
 * Required by default, length 70.
 */
private fun titleAsset(required: Boolean = true): NativeAdOrtbRequestRequirements.Requirements.Asset.Title =
    NativeAdOrtbRequestRequirements.Requirements.Asset.Title(
        id = 4,
        required = required,
        len = 70
    )

/**
 * Sponsored data asset configuration.
 * Optional by default, length 150.
 */
private fun sponsoredAsset(required: Boolean = false): NativeAdOrtbRequestRequirements.Requirements.Asset.Data =
    NativeAdOrtbRequestRequirements.Requirements.Asset.Data(
        id = 6,
        required = required,
        type = 2,
        len = 150
    )

/**
 * Video asset configuration.
 * Required by default.
 */
private fun videoAsset(required: Boolean = true): NativeAdOrtbRequestRequirements.Requirements.Asset.Video =
    NativeAdOrtbRequestRequirements.Requirements.Asset.Video(
        id = 3,
        required = required
    )

/**
 * Brand asset configuration.
 * Optional by default, length 25.
 */
private fun brandAsset(required: Boolean = false): NativeAdOrtbRequestRequirements.Requirements.Asset.Data =
    NativeAdOrtbRequestRequirements.Requirements.Asset.Data(
        id = 5,
        required = required,
        type = 1,
        len = 25
    )

/**
 * Rating asset configuration.
 * Optional by default, length 5.
 */
private fun ratingAsset(required: Boolean = false): NativeAdOrtbRequestRequirements.Requirements.Asset.Data =
    NativeAdOrtbRequestRequirements.Requirements.Asset.Data(
        id = 7,
        required = required,
        type = 3,
        len = 5
    )

/**
 * Icon asset configuration.
 * Required by default.
 */
private fun iconAsset(required: Boolean = true): NativeAdOrtbRequestRequirements.Requirements.Asset.Image =
    NativeAdOrtbRequestRequirements.Requirements.Asset.Image(
        id = 0,
        required = required,
        type = 1
    )

/**
 * Main image asset configuration.
 * Required by default.
 */
private fun mainImageAsset(required: Boolean = true): NativeAdOrtbRequestRequirements.Requirements.Asset.Image =
    NativeAdOrtbRequestRequirements.Requirements.Asset.Image(
        id = 1,
        required = required,
        type = 3
    )

/**
 * Description asset configuration.
 * Required by default, length 100.
 */
private fun descriptionAsset(required: Boolean = true): NativeAdOrtbRequestRequirements.Requirements.Asset.Data =
    NativeAdOrtbRequestRequirements.Requirements.Asset.Data(
        id = 8,
        required = required,
        type = 12,
        len = 100
    )

// ========================================================================
// Complete Requirements Configurations
// ========================================================================

/**
 * Basic native ad requirements configuration.
 * Includes: title, brand, description, icon, sponsored and rating assets.
 */
val basicRequirements: NativeAdOrtbRequestRequirements.Requirements by lazy {
    // associateBy keys each asset by id, so ids must stay distinct; a repeated id would keep only
    // the last asset listed. Every helper is called with its default, so title, description and
    // icon are required and brand, sponsored and rating are optional.
    NativeAdOrtbRequestRequirements.Requirements(
        eventtrackers = defaultEventTrackers,
        assets = listOf(
            titleAsset(),
            brandAsset(),
            descriptionAsset(),
            iconAsset(),
            sponsoredAsset(),
            ratingAsset(),
        ).associateBy { it.id }
    )
}

/**
 * Native ad requirements configuration with a main image.
 * Includes: title, brand, description, icon, main image, sponsored and rating assets.
 */
val videoRequirements: NativeAdOrtbRequestRequirements.Requirements by lazy {
    // Adds the main image asset (id 1, required by default) to the basic set; it includes no video
    // asset.
    NativeAdOrtbRequestRequirements.Requirements(
        eventtrackers = defaultEventTrackers,
        assets = listOf(
            titleAsset(),
            brandAsset(),
            descriptionAsset(),
            iconAsset(),
            mainImageAsset(),
            sponsoredAsset(),
            ratingAsset(),
        ).associateBy { it.id }
    )
}

/**
 * Full native ad requirements configuration.
 * Includes: title, brand, description, icon, video, sponsored and rating assets.
 */
val fullRequirements: NativeAdOrtbRequestRequirements.Requirements by lazy {
    // Adds the video asset (id 3, required by default) to the basic set. The helpers use ids 0, 1
    // and 3 to 8, so ids 1 and 3 do not collide with the others.
    NativeAdOrtbRequestRequirements.Requirements(
        eventtrackers = defaultEventTrackers,
        assets = listOf(
            titleAsset(),
            brandAsset(),
            descriptionAsset(),
            iconAsset(),
            videoAsset(),
            sponsoredAsset(),
            ratingAsset(),
        ).associateBy { it.id }
    )
}
