/*
 * Callbacks for an ad's lifecycle events, each given a nullable placement id, plus one failure
 * callback taking a VungleError.
 */
package unnamed

import com.vungle.ads.VungleError

interface AdEventListener {

    fun onAdStart(placementId: String?)

    fun onAdImpression(placementId: String?)

    fun onAdEnd(placementId: String?)

    fun onAdClick(placementId: String?)

    fun onAdRewarded(placementId: String?)

    fun onAdLeftApplication(placementId: String?)

    fun onFailure(error: VungleError)
}
