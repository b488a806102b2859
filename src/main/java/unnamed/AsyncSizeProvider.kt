package unnamed

import androidx.annotation.MainThread

/**
 * Callers must run on the main thread, and a null result must be handled.
 */
interface AsyncSizeProvider {
    @MainThread
    suspend fun size(): SizeInfo?
}
