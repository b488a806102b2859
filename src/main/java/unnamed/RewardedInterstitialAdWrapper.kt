/*
 * Presents a fullscreen ad implementation as a rewarded interstitial, delegating every member
 * except `show` to it. `show` wraps the caller's listener and registers a reward-reporting display
 * callback before showing.
 */
package unnamed

import com.moloco.sdk.publisher.FullscreenAd
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener
import com.moloco.sdk.publisher.createAdInfo

internal class RewardedInterstitialAdWrapper(
    private val fullscreenAd: FullscreenAdImpl<RewardedInterstitialAdShowListener>,
    private val adUnitId: String
) : RewardedInterstitialAd, FullscreenAdHandler by fullscreenAd,
    FullscreenAd<RewardedInterstitialAdShowListener> by fullscreenAd {
    override fun show(newShowListener: RewardedInterstitialAdShowListener?) {
        // Passes the VAST check as a value computed now, but the enabled-state getter by
        // reference, so that state is read later by the wrapper.
        val wrappedShowListener = AdShowHelper.wrapRewarded(
            AdShowHelper.wrapListener(newShowListener, this.fullscreenAd::getAdData),
            this.fullscreenAd.getCreativeType() == CreativeType2.VAST,
            this.fullscreenAd::getEnabledState,
        )
        // Set before show is called, so the callback reports completion with this wrapper's ad
        // unit id.
        fullscreenAd.setDisplayCallback { wrappedShowListener.onRewardedVideoCompleted(createAdInfo(adUnitId)) }
        fullscreenAd.show(wrappedShowListener)
    }
}
