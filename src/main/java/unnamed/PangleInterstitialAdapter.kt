/*
 * Adapts the imported PAG interstitial SDK to BaseAd. It does so by listening to both loading and
 * interaction events itself. loadSdkAd starts a load by zoneId, and onAdLoaded keeps the ad and
 * marks it ready. show then displays the ad on a live Activity, first reporting a bid win when the
 * network type is "bidder".
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest

class PangleInterstitialAdapter(
    params: AdParams2, name: String, adapter: AdapterConfig
) : BaseAd(params, name, "25", adapter), PAGInterstitialAdLoadListener,
    PAGInterstitialAdInteractionListener {

    /**
     * Set only by onAdLoaded; show does nothing with it while it is still null.
     */
    private var interstitialAd: PAGInterstitialAd? = null
    private fun loadAd() {
        Logger.log("[Pangle]",
            LogBuilder.newBuilder("unitId=").append(this.getUnitId())
                .append(" adType=").append(this.adParams.adType).append(" zoneId=")
                .append(this.zoneId).append(" start load").toString()
        )
        PAGInterstitialAd.loadAd(this.zoneId, PAGInterstitialRequest(), this)
    }

    override fun onAdLoaded(ad: PAGInterstitialAd) {
        // Registering this adapter routes show, click and dismiss events to onAdShowed,
        // onAdClicked and onAdDismissed.
        ad.setAdInteractionListener(this)
        this.interstitialAd = ad
        // Ready must be true before onAdReady notifies the base class.
        this.getReady().set(true)
        this.onAdReady()
    }

    override fun loadSdkAd(context: Context?) {
        this.loadAd()
    }

    override fun show(config: AdConfig, context: Context?) {
        this.adConfig = config
        Logger.log("[Pangle]",
            LogBuilder.newBuilder("unitId=").append(this.getUnitId())
                .append(" adType=").append(this.adParams.adType).append(" zoneId=")
                .append(this.zoneId).append(" start showAd").toString()
        )
        // A null, non-Activity or finishing context only logs, and the ready flag stays unchanged.
        if (context == null || context !is Activity || context.isFinishing) {
            Logger.log("[Pangle]", "${adParams.adType} show: context is not an activity")
            false
        } else {
            // The ready flag is cleared before showing so the same loaded ad is not offered again.
            getReady().set(false)
            if (this.networkType == "bidder") {
                val bidding: PAGClientBidding? = this.interstitialAd
                if (bidding != null) {
                    Logger.log("[Pangle]",
                        LogBuilder.newBuilder("unitId=").append(this.getUnitId())
                            .append(" adType=").append(this.adParams.adType).append(" zoneId=")
                            .append(this.zoneId).append(" bid feedback-")
                            .append(config.describe()).toString()
                    )
                    // Only bidder placements report the win, passing the eCPM from the show
                    // config.
                    bidding.win(config.getEcpm())
                }
            }
            interstitialAd?.show(context)
            true
        }
    }

    override fun onError(code: Int, message: String?) {
        // A load failure with a null message is forwarded with an empty string.
        this.onAdLoadFail(code, message ?: "")
    }

    override fun onAdShowed() {
        this.getListener()?.onAdShown(adInfo)
    }

    override fun onAdClicked() {
        this.getListener()?.onAdClicked(adInfo)
    }

    override fun onAdDismissed() {
        this.getListener()?.onAdClosed(adInfo)
    }

    override fun setActive(active: Boolean) {
        Logger.log("[Pangle]", "${adParams.adType} setActive $active zoneId=$zoneId")
    }

    /**
     * This String-coded error is only logged and does not change the ready or loading state.
     */
    override fun onError(code: String, msg: String) {
        Logger.log("[Pangle]", "${adParams.adType} error code=$code msg=$msg zoneId=$zoneId")
    }

    override fun startLoading() {
        getLoading().set(true)
    }

    override fun onLoadTimeout() {
        getLoading().set(false)
    }

    override val isAutoRetry: Boolean = false
}
