package unnamed

import android.app.Activity
import android.content.Context

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as both the load listener and the interaction listener for the rewarded ad it loads.
 */
internal class PangleRewardedAdapter(
    params: AdParams2,
    name: String,
    adapter: AdapterConfig,
) : PangleBaseAdapter(params, name, adapter), PAGRewardedAdLoadListener,
    PAGRewardedAdInteractionListener {

    private var rewardedAd: PAGRewardedAd? = null

    private val loading = AtomicBoolean(false)

    /**
     * The context is ignored here; Pangle receives only the placement ID and an empty request.
     */
    override fun load(context: Context?) {
        loadAd()
    }

    private fun loadAd() {
        Logger.instance.debug(
            "[Pangle]",
            "unitId=$unitId adType=${adParams.adType} " +
                "zoneId=$zoneId start load",
        )

        PAGRewardedAd.loadAd(adParams.placementId, PAGRewardedRequest(), this)
    }

    /**
     * The interaction listener is attached before the ad is stored and reported, so show, click
     * and reward callbacks reach this adapter.
     */
    override fun onAdLoaded(ad: PAGRewardedAd) {
        ad.setAdInteractionListener(this)
        rewardedAd = ad
        notifyLoaded(ad)
        notifyReady(ad)
    }

    override fun showAd(config: AdConfig, context: Context?): Boolean {
        super.showAd(config, context)

        Logger.instance.debug(
            "[Pangle]",
            "unitId=$unitId adType=${adParams.adType} " +
                "zoneId=$zoneId start showAd",
        )

        // Pangle shows full-screen from an Activity. A null context, a non-Activity context or a
        // finishing Activity fails the show and returns false.
        if (context == null || context !is Activity || context.isFinishing) {
            onShowFailed("[Pangle]")
            return false
        }

        showing.set(false)

        // Bidder ads report the winning eCPM through win() before being shown.
        if (adParams.adType == "bidder") {
            rewardedAd?.let {
                Logger.instance.debug(
                    "[Pangle]",
                    "unitId=$unitId adType=${adParams.adType} " +
                        "zoneId=$zoneId bid feedback-${config.describe()}",
                )
                it.win(config.ecpm)
            }
        }

        rewardedAd?.show(context)
        return true
    }


    override fun onAdShowed() {
        //Callback when the ad is impressed
        markShown()
        listener?.onShown(adInfo)
    }

    override fun onAdClicked() {
        //Callback when an ad is clicked
        handleClick()
    }

    override fun onAdDismissed() {
        //Callback when the ad dismissed full screen content
        handleDismiss()
    }


    override fun onError(code: Int, message: String?) {
        // A null message is passed on as an empty string.
        handleError(code, message.orEmpty())
    }

    /**
     * Pangle - Interactive Advertising
     * Summary: Rewarded video
     * Class: com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
     * Callback method definition to be invoked when interacting with the ad.
     */
    override fun onUserEarnedReward(item: PAGRewardItem?) {
        Logger.instance.debug("[Pangle]", "${adParams.adType} onUserEarnedReward")
        // The listener hears of the reward before the adapter marks it rewarded; completion is
        // reported last.
        listener?.onRewardEarned(adInfo)
        markRewarded()
        listener?.onRewardComplete(adInfo)
    }

    /**
     * Failed reward grants are only logged; the listener is not notified.
     */
    override fun onUserEarnedRewardFail(code: Int, message: String?) {
        Logger.instance.debug(
            "[Pangle]",
            "${adParams.adType} onUserEarnedRewardFail code:$code, msg:$message",
        )
    }
}
