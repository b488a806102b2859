/*
 * Declares a bitmap memory cache keyed by Coil's MemoryCache.Key, with put, get and level-based
 * trimming.
 */
package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface BitmapMemoryCache2 {

    fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, byteCount: Int)

    operator fun get(key: MemoryCache.Key): MemoryCache.Value?

    fun trimMemory(level: Int)
}
