/*
 * Declares a suspending interceptor whose chain exposes an image request and a target size.
 */
package unnamed

import coil.request.ImageRequest as IconSource
import coil.size.Size as SizeInfo

interface Interceptor {
    suspend fun intercept(chain: Chain): Result

    interface Chain {
        val request: IconSource
        val size: SizeInfo
    }
}
