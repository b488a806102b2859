package unnamed

import com.vungle.ads.VungleError

/**
 * Receives either success or a [VungleError].
 */
interface LoadCallback {
    /**
     * Called on success.
     */
    fun onSuccess()

    /**
     * Called on failure.
     * @param vungleError the error that occurred
     */
    fun onError(vungleError: VungleError)
}
