/*
 * Immutable image-loader settings with defaults: file cache keys, network observing, cache
 * headers, and Coil bitmap decode parallelism and EXIF policy.
 */
package unnamed

import coil.decode.ExifOrientationPolicy

class ImageLoaderOptions(
    val addLastModifiedToFileCacheKey: Boolean = true,

    val networkObserverEnabled: Boolean = true,

    val respectCacheHeaders: Boolean = true,

    val bitmapFactoryMaxParallelism: Int = 4,

    val bitmapFactoryExifOrientationPolicy: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE
)
