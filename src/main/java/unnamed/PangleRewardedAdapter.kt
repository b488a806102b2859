/*
 * Adapts a Pangle rewarded ad to the shared BaseAd flow. Loading asks the Pangle SDK for an ad,
 * with this adapter as the load listener. onAdLoaded stores the ad, registers this adapter for
 * interaction callbacks and marks the ad ready. show needs a live Activity; it clears the ready
 * flag, sends the price to Pangle for bidder networks, and then displays the ad. Pangle's
 * interaction callbacks are passed on to the listener from getListener().
 */
package unnamed

import android.app.Activity
import android.content.Context

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest

import java.util.concurrent.atomic.AtomicBoolean

internal class PangleRewardedAdapter(
    params: AdParams2,
    name: String,
    adapter: AdapterConfig,
) : BaseAd(params, name, "25", adapter), PAGRewardedAdLoadListener,
    PAGRewardedAdInteractionListener {

    /**
     * Set only in onAdLoaded; while it is null, show displays nothing.
     */
    private var rewardedAd: PAGRewardedAd? = null

    private val loading = AtomicBoolean(false)

    override fun loadSdkAd(context: Context?) {
        loadAd()
    }

    private fun loadAd() {
        Logger.debug(
            "[Pangle]",
            "unitId=${getUnitId()} adType=${adParams.adType} " +
                "zoneId=$zoneId start load",
        )

        // The result arrives through onAdLoaded, or through onError with an Int code.
        PAGRewardedAd.loadAd(zoneId, PAGRewardedRequest(), this)
    }

    override fun onAdLoaded(ad: PAGRewardedAd) {
        ad.setAdInteractionListener(this)
        rewardedAd = ad
        // The ready flag is set before onAdReady, so code reacting to that call already sees the
        // ad as ready.
        getReady().set(true)
        onAdReady()
    }

    override fun show(config: AdConfig, context: Context?) {
        this.adConfig = config

        Logger.debug(
            "[Pangle]",
            "unitId=${getUnitId()} adType=${adParams.adType} " +
                "zoneId=$zoneId start showAd",
        )

        // A null, non-Activity or finishing context ends the call here, and the ad stays marked
        // ready.
        if (context == null || context !is Activity || context.isFinishing) {
            Logger.log("[Pangle]", "${adParams.adType} show: context is not an activity")
            return
        }

        // Cleared before showing, so the ad no longer counts as ready once a show has started.
        getReady().set(false)

        // Only bidder networks report config.ecpm through win, and that happens before the ad is
        // shown.
        if (networkType == "bidder") {
            rewardedAd?.let {
                Logger.debug(
                    "[Pangle]",
                    "unitId=${getUnitId()} adType=${adParams.adType} " +
                        "zoneId=$zoneId bid feedback-${config.describe()}",
                )
                it.win(config.ecpm)
            }
        }

        rewardedAd?.show(context)
        return
    }


    override fun onAdShowed() {
        //Callback when the ad is impressed
        adInfo.setAdSource(this)
        getListener()?.onAdShown(adInfo)
    }

    override fun onAdClicked() {
        //Callback when an ad is clicked
        getListener()?.onAdClicked(adInfo)
    }

    override fun onAdDismissed() {
        //Callback when the ad dismissed full screen content
        getListener()?.onAdClosed(adInfo)
    }


    override fun onError(code: Int, message: String?) {
        // Pangle load failures arrive here, and a null message becomes an empty string.
        onAdLoadFail(code, message.orEmpty())
    }

    /**
     * Pangle - Interactive Advertising
     * Summary: Rewarded video
     * Class: com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
     * Callback method definition to be invoked when interacting with the ad.
     */
    override fun onUserEarnedReward(item: PAGRewardItem?) {
        Logger.debug("[Pangle]", "${adParams.adType} onUserEarnedReward")
        // A single reward event reports both rewarded and completed, in that order.
        getListener()?.onAdRewarded(adInfo)
        Logger.debug("[Pangle]", "${adParams.adType} rewarded")
        getListener()?.onAdCompleted(adInfo)
    }

    override fun onUserEarnedRewardFail(code: Int, message: String?) {
        Logger.debug(
            "[Pangle]",
            "${adParams.adType} onUserEarnedRewardFail code:$code, msg:$message",
        )
    }

    override fun setActive(active: Boolean) {
        Logger.log("[Pangle]", "${adParams.adType} setActive $active zoneId=$zoneId")
    }

    override fun onError(code: String, msg: String) {
        Logger.log("[Pangle]", "${adParams.adType} error code=$code msg=$msg zoneId=$zoneId")
    }

    override fun startLoading() {
        getLoading().set(true)
    }

    override fun onLoadTimeout() {
        // Clears the loading flag that startLoading sets.
        getLoading().set(false)
    }

    override val isAutoRetry: Boolean = false
}
