/*
 * Coil image-source metadata holding a package name, drawable resource id and density.
 */
package unnamed

import androidx.annotation.DrawableRes
import coil.decode.ImageSource

internal class IconSpec(
    private val packageName: String,
    @DrawableRes private val resId: Int,
    val density: Int,
) : ImageSource.Metadata()
