/*
 * Holds one media entry's URL, playback and display details as read-only values, with no behavior
 * of its own.
 */
package unnamed

/**
 * All twelve arguments must be passed since none has a default; only mediaFileUrl, loop and type
 * are non-null.
 */
class MediaItem(
    val mediaFileUrl: String,
    val caption: String?,
    val loop: Boolean,
    val type: String,
    val width: Int?,
    val height: Int?,
    val thumbnailUrl: String?,
    val duration: Int?,
    val bitrate: Int?,
    val fileSize: Int?,
    val enabled: Boolean?,
    val altText: String?
)
