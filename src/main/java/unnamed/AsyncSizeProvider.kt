/*
 * Lets callers suspend on the main thread until a coil Size is known, or get null if it is not.
 */
package unnamed

import androidx.annotation.MainThread
import coil.size.Size as SizeInfo

interface AsyncSizeProvider {
    @MainThread
    suspend fun size(): SizeInfo?
}
