// Stand-ins for Coil 2.7.0's internal helpers that the Coil pieces call by these names (Coil keeps them internal).
package unnamed

import android.content.ContentResolver
import android.content.res.Configuration
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.webkit.MimeTypeMap
import coil.size.Dimension
import coil.size.Scale
import java.io.FilterInputStream
import java.io.InputStream
import java.util.Collections

object ConfigUtils {
    /** A file URI whose first segment is `android_asset`. */
    fun isAssetUri(uri: Uri): Boolean =
        uri.scheme == ContentResolver.SCHEME_FILE && uri.pathSegments.firstOrNull() == "android_asset"

    /** The MIME type of the path's extension. */
    fun getMimeType(map: MimeTypeMap, path: String?): String? {
        val extension = path?.substringAfterLast('/')?.substringAfterLast('.', "")?.lowercase()
        return if (extension.isNullOrEmpty()) null else map.getMimeTypeFromExtension(extension)
    }

    /** The part of a configuration that a resource resolves by: its night mode. */
    fun configKey(configuration: Configuration): Int = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
}

object MapUtils {
    fun <K, V> copyOf(map: Map<K, V>): Map<K, V> = Collections.unmodifiableMap(LinkedHashMap(map))
}

fun <K, V> Map<K, V>.unmodifiable(): Map<K, V> = Collections.unmodifiableMap(this)

/** A dimension in pixels; an undefined one gives way to the other side for the scale. */
fun toPx(dimension: Dimension, scale: Scale): Int = when {
    dimension is Dimension.Pixels -> dimension.px
    scale == Scale.FILL -> Int.MIN_VALUE
    else -> Int.MAX_VALUE
}

fun drawableWidth(drawable: Drawable): Int = (drawable as? BitmapDrawable)?.bitmap?.width ?: drawable.intrinsicWidth

fun drawableHeight(drawable: Drawable): Int = (drawable as? BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight

/** The stream ExifInterface reads a source's header from. */
class SourceInputStream(input: InputStream) : FilterInputStream(input)
