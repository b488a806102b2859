/*
 * Caches PictureDrawables by image URL in a WeakHashMap, so an entry may disappear once its key
 * string has no other strong references.
 */
package unnamed

import android.graphics.drawable.PictureDrawable

import java.util.WeakHashMap

class PictureDrawableCache {
    private val cache: WeakHashMap<String, PictureDrawable> = WeakHashMap()

    fun storePicture(imageUrl: String, pictureDrawable: PictureDrawable) {
        cache[imageUrl] = pictureDrawable
    }

    fun getPicture(imageUrl: String): PictureDrawable? {
        return cache[imageUrl]
    }
}
