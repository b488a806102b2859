/*
 * Wraps a PictureDrawable as an ImageResult: rasterizes it with toBitmap, keeps the optional
 * source bytes, and marks it for memory caching.
 */
package unnamed

import android.graphics.drawable.PictureDrawable
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap

fun PictureDrawable.fromPictureDrawable(imageUrl: Uri, bytes: ByteArray? = null) = ImageResult(
    bitmap = toBitmap(),
    bytes = bytes,
    imageUrl = imageUrl,
    cacheStrategy = CacheStrategy.MEMORY
)
