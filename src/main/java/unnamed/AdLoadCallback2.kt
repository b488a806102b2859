/*
 * Receives the result of an ad load: either the loaded advertisement or a VungleError.
 */
package unnamed

import com.vungle.ads.VungleError

interface AdLoadCallback2 {

    fun onSuccess(advertisement: com.vungle.ads.internal.model.y7sP)

    fun onFailure(error: VungleError)
}
