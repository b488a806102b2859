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
) : AdNetworkAdapter(params, name, adapter), PAGInterstitialAdLoadListener,
    PAGInterstitialAdInteractionListener {

    private var interstitialAd: PAGInterstitialAd? = null
    private fun loadAd() {
        Logger.instance.log("[Pangle]",
            LogBuilder.newBuilder("unitId=").append(this.unitId())
                .append(" adType=").append(this.params().adType()).append(" zoneId=")
                .append(this.zoneId()).append(" start load").toString()
        )
        PAGInterstitialAd.loadAd(this.params().placementId(), PAGInterstitialRequest(), this)
    }

    /**
     * The listener is attached before the ad is stored and announced, so show, click and dismiss
     * callbacks reach this adapter.
     */
    override fun onAdLoaded(ad: PAGInterstitialAd) {
        ad.setAdInteractionListener(this)
        this.interstitialAd = ad
        this.bindAd(ad)
        this.notifyLoaded(ad)
    }

    override fun load(context: Context?) {
        this.loadAd()
    }

    override fun show(config: AdConfig, context: Context?): Boolean {
        super.show(config, context)
        Logger.instance.log("[Pangle]",
            LogBuilder.newBuilder("unitId=").append(this.unitId())
                .append(" adType=").append(this.params().adType()).append(" zoneId=")
                .append(this.zoneId()).append(" start showAd").toString()
        )
        // Showing requires a non-finishing Activity; any other context logs a failure and returns
        // false.
        return if (context == null || context !is Activity || context.isFinishing) {
            logFailure("[Pangle]")
            false
        } else {
            showing().set(false)
            // For bidder ads, the win price is reported to the ad before it is shown.
            if (this.params().adType() == "bidder") {
                val bidding: PAGClientBidding? = this.interstitialAd
                if (bidding != null) {
                    Logger.instance.log("[Pangle]",
                        LogBuilder.newBuilder("unitId=").append(this.unitId())
                            .append(" adType=").append(this.params().adType()).append(" zoneId=")
                            .append(this.zoneId()).append(" bid feedback-")
                            .append(config.describe()).toString()
                    )
                    bidding.win(config.getEcpm())
                }
            }
            // With no loaded ad, this does nothing, yet show still returns true.
            interstitialAd?.show(context)
            true
        }
    }

    override fun onError(code: Int, message: String?) {
        // A null message is passed on as an empty string.
        this.notifyError(code, message ?: "")
    }

    override fun onAdShowed() {
        this.notifyShowed()
    }

    override fun onAdClicked() {
        this.notifyClicked()
    }

    override fun onAdDismissed() {
        this.notifyDismissed()
    }
}
