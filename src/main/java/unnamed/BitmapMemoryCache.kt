/*
 * Memory cache for bitmaps, keyed by Coil's MemoryCache.Key, with trimming by level.
 */
package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface BitmapMemoryCache {
    fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>)
    fun get(key: MemoryCache.Key): MemoryCache.Value?
    fun trimMemory(level: Int)
}
