package unnamed

import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

class MaxRewardedAdapter(params: AdParams2,
                         adName: String,
                         adapter: AdapterConfig) : BaseAdAdapter(params, adName, adapter),
    MaxRewardedAdListener {

    private var maxRewardedAd: MaxRewardedAd? = null

    private fun createAndLoadAd(activity: Activity) {
        try {
            // The listener is attached before any load is requested, so every load callback
            // reaches this adapter.
            val rewardedAd = MaxRewardedAd.getInstance(params.unitId, activity)
            maxRewardedAd = rewardedAd
            rewardedAd.setListener(this)
            SmartWtfConfig.configure(activity, rewardedAd, zoneId, params.strategy?.isPreload ?: false)
            // The loaded flag is set as soon as the load is requested, not when the ad arrives.
            loadedFlag.set(true)
            // loadAd is deferred through runWhenAvailable and reads the stored field, not the
            // local value.
            runWhenAvailable(rewardedAd) { maxRewardedAd!!.loadAd() }
        } catch (e: Exception) {
            notifyError(AdError(305, e.message ?: "try catch error"))
        }
    }

    /**
     * MAX rewarded ads need an Activity. Any other context, including null, is reported as error
     * 3078 and no ad is created.
     */
    override fun doLoad(context: Context?) {
        Logger.log("[Max]", "${params.adType} start load, zoneId:${params.unitId}")
        if (context is Activity) {
            createAndLoadAd(context)
        } else {
            Logger.log("[Max]", "${params.adType} doLoad param context cannot be converted to activity")
            notifyError(AdError(3078, "Activity Cannot Be Empty"))
        }
    }

    override fun doShow(adConfig: AdConfig, context: Context?): Boolean {
        super.doShow(adConfig, context)
        Logger.log("[Max]",
            "unitId=$adName adType=${params.adType} zoneId=$zoneId start showAd",
        )
        try {
            // The ready flag is cleared before showing, so the ad counts as consumed even if
            // showAd throws.
            if (maxRewardedAd?.isReady == true) {
                readyFlag.set(false)
                val showData = prepareShowData(customData, context!!)
                // The show data is passed only when custom data exists. Otherwise the plain
                // overload is used.
                if (customData.isNotEmpty()) maxRewardedAd!!.showAd(showData) else maxRewardedAd!!.showAd()
                Logger.log("[Max]", "call Rewarded showAd($showData)")
            } else {
                reportNotReady("[Max]")
            }
        } catch (e: Exception) {
            reportException("[Max]", e)
        }
        // Returns true even when the ad was not ready or showing threw.
        return true
    }

    override fun reload(context: Context?) {
        super.reload(context)
        maxRewardedAd?.loadAd()
    }

    override fun destroy() {
        super.destroy()
        maxRewardedAd?.destroy()
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        // A load callback without a ready ad is treated as failure 307 and reported through both
        // failure paths.
        if (maxRewardedAd?.isReady == true) {
            handleLoaded(maxAd)
        } else {
            Logger.log("[Max]", "${params.adType} load success, but is not ready")
            notifyLoadFailed("307", "AD Not Ready")
            notifyLoadError(307, "AD Not Ready")
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        handleLoadError(adUnitId, error)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        handleDisplayFailed(ad, error)
    }

    override fun onAdHidden(ad: MaxAd) {
        notifyClosed()
    }

    override fun onAdClicked(maxAd: MaxAd) {
        handleClick(maxAd)
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        Logger.log("[Max]", "onMaxAdDisplayed unitId=${params.unitId} ${params.adType}")
        recordAd(maxAd)
        displayedFlag.set(true)
        // Listeners get the shown event, then revenue is reported, then the revenue-paid event.
        listener?.onAdShown(adInfo, price)
        reportRevenue("USD")
        listener?.onAdRevenuePaid(adInfo)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        Logger.log("[Max]", "onMaxUserRewarded unitId=${params.unitId} ${params.adType}")
        // The reward amount and label are copied into adInfo before any listener reads it.
        adInfo.apply {
            amount = reward.amount
            label = reward.label
        }
        // Listeners are called in this order: reward earned, then reward verified, then reward
        // complete.
        listener?.onRewardEarned(adInfo)
        onRewardVerified()
        listener?.onAdRewardComplete(adInfo)
    }
}
