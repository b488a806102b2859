/*
 * Decides from a policy and MIME type whether orientation is applied, and classifies rotation
 * angles.
 */
package unnamed

import coil.decode.ExifOrientationPolicy as DecodePolicy

private val heifMimeTypes = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")

internal fun DecodePolicy.isDecodeAllowed(mimeType: String?): Boolean = when (this) {
  DecodePolicy.RESPECT_ALL -> true
  // A null or unlisted type, such as image/png, gives false.
  DecodePolicy.RESPECT_PERFORMANCE -> mimeType in heifMimeTypes
  DecodePolicy.IGNORE -> false
}

internal fun ImageOrientation.isSwapped(): Boolean = rotationDegrees == 90 || rotationDegrees == 270

internal fun ImageOrientation.isRotated(): Boolean = rotationDegrees > 0
