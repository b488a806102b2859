/*
 * Sealed result type giving an optional Drawable and a Coil ImageRequest, imported as IconSource.
 */
package unnamed

import android.graphics.drawable.Drawable
import coil.request.ImageRequest as IconSource

sealed class Result {

    abstract fun getDrawable(): Drawable?

    abstract fun getLayer(): IconSource
}
