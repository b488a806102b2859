package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import java.util.concurrent.atomic.AtomicBoolean
import sg.bigo.ads.api.SplashAd
import sg.bigo.ads.api.SplashAdInteractionListener
import sg.bigo.ads.api.SplashAdLoader
import sg.bigo.ads.api.SplashAdRequest
import sg.bigo.ads.api.AdError

class BigoSplashAdapter(
    params: AdParams2,
    unitId: String,
    adapter: AdapterConfig
) : BigoAdAdapter<SplashAd>(params, unitId, adapter), SplashAdInteractionListener {

    private var container: ViewGroup? = null
    private val destroyed = AtomicBoolean(false)

    override fun onAdLoaded(ad: SplashAd) {
        // Registers this adapter for show-time callbacks before the ad is stored and load success
        // is reported.
        ad.setAdInteractionListener(this)
        setAd(ad)
        onLoadSuccess()
    }

    override fun onError(error: AdError) {
        onLoadFailed(error)
    }

    override fun loadAd4(context: Context?) {
        Logger.log(
            "[Bigo]",
            LogBuilder.newBuilder("unitId=")
                .append(getName())
                .append(" adType=")
                .append(getUnitConfig().getAdType())
                .append(" zoneId=")
                .append(getZoneId())
                .append(" start load")
                .toString()
        )
        val request =
            SplashAdRequest.Builder()
                .withSlotId(getUnitConfig().getSlotId())
                .withAppName(AppVersionInfo.getAppName())
                .withActivatedTime(InstallTimeInfo.readStoredTime())
                .build()
        getLoadingFlag().set(true)
        SplashAdLoader
            .Builder()
            .withAdLoadListener(this)
            .build()
            .loadAd(request)
    }

    override fun showAd(config: AdConfig, context: Context?): Boolean {
        super.showAd(config, context)
        // Reset on each show so that destroyAd can run once for this show.
        this.destroyed.set(false)
        Logger.log(
            "[Bigo]",
            LogBuilder.newBuilder("unitId=")
                .append(getName())
                .append(" adType=")
                .append(getUnitConfig().getAdType())
                .append(" zoneId=")
                .append(getZoneId())
                .append(" start showAd")
                .toString()
        )
        try {
            if (context == null || context !is Activity || context.isFinishing) {
                onShowContextInvalid("[Bigo]")
                return false
            }
            // An expired ad counts as not ready, even when the ready flag is set.
            if (!this.getReadyFlag().get() || this.getAd() == null || this.getAd()!!.isExpired) {
                onShowNotReady("[Bigo]")
                return false
            }
            // The win notice carries the ecpm and name from the show config and is sent before the
            // ad is displayed.
            if (this.getAd()?.bid != null) {
                this.getAd()?.bid?.notifyWin(
                    config.ecpm,
                    config.adsName
                )
                Logger.log(
                    "[Bigo]",
                    "unitId=" +
                        this.getName() +
                        " adType=" +
                        this.getUnitConfig().getAdType() +
                        " zoneId=" +
                        this.getZoneId() +
                        " bid feedback-" +
                        config.describe()
                )
            }
            // A -1 size is MATCH_PARENT, so the container added to the decor view covers the whole
            // window.
            val frameLayout = FrameLayout(context)
            frameLayout.layoutParams = FrameLayout.LayoutParams(-1, -1)
            this.container = frameLayout
            (context.window.decorView as ViewGroup).addView(
                this.container
            )
            // A missing splash config is treated as transparent.
            if (this
                    .getUnitConfig()
                    .getSplashConfig()
                    ?.isTransparent() ?: true
            ) {
                Logger.log(
                    "[Bigo]",
                    this.getUnitConfig().getAdType() +
                        " call showAd [Hardware Acceleration Off], Ad Transparent mContainer=" +
                        this.container
                )
                // Layer type 1 is software rendering, used for transparent ads. The other branch
                // uses 2, hardware rendering.
                this.container?.let { it.setLayerType(1, null) }
            } else {
                Logger.log(
                    "[Bigo]",
                    this.getUnitConfig().getAdType() +
                        " call showAd [Hardware Acceleration On], Ad Not Transparent mContainer=" +
                        this.container
                )
                this.container?.let { it.setLayerType(2, null) }
            }
            this.getAd()?.showInAdContainer(this.container!!)
            return true
        } catch (e: Exception) {
            // Any exception during show is reported as a show error and the show returns false.
            onShowError("[Bigo]", e)
            return false
        }
    }

    override fun onAdOpened() {
    }

    override fun onAdImpression() {
        Logger.log(
            "[Bigo]",
            LogBuilder.newBuilder("onBigoAdImpression unitId=")
                .append(getUnitConfig().getSlotId())
                .append(' ')
                .append(getUnitConfig().getAdType())
                .toString()
        )
        this.getShownFlag().set(true)
        // Clearing the ready flag after the impression keeps the same ad from being shown again.
        this.getReadyFlag().set(false)
        getListener()?.let { it.onImpression(getAdInfo(), getRevenueInfo()) }
        reportRevenue("USD")
    }

    override fun onAdFinished() {
        val canSkip = getUnitConfig().getSplashConfig()?.canSkipBigoSplash() ?: false
        Logger.log(
            "[Bigo]",
            LogBuilder.newBuilder("onBigoAdFinished unitId=")
                .append(getUnitConfig().getSlotId())
                .append(' ')
                .append(getUnitConfig().getAdType())
                .append(" canSkipBigoSplash=")
                .append(canSkip)
                .toString()
        )
        // Finishing closes the ad only when skipping is allowed. Otherwise the close waits for
        // onAdClosed or onAdSkipped.
        if (canSkip) {
            destroyAd()
        }
    }

    override fun onAdClosed() {
        Logger.log(
            "[Bigo]",
            LogBuilder.newBuilder("onAdClosed unitId=")
                .append(getUnitConfig().getSlotId())
                .append(' ')
                .append(getUnitConfig().getAdType())
                .toString()
        )
        destroyAd()
    }

    override fun onAdClicked() {
        onClick()
    }

    override fun onAdSkipped() {
        Logger.log(
            "[Bigo]",
            LogBuilder.newBuilder("onAdSkipped unitId=")
                .append(getUnitConfig().getSlotId())
                .append(' ')
                .append(getUnitConfig().getAdType())
                .toString()
        )
        destroyAd()
    }

    override fun onAdError(error: AdError) {
        onShowFailed(error)
    }

    private fun destroyAd() {
        // Finished, skipped and closed can all fire for one show. compareAndSet ensures the view
        // is removed, the ad destroyed and onClose reported only once.
        if (this.destroyed.compareAndSet(false, true)) {
            if (this.container?.parent != null) {
                (this.container?.parent as ViewGroup).removeView(this.container)
            }
            this.getAd()?.destroy()
            onClose()
        }
    }
}
