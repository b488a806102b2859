package unnamed

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/**
 * Wraps one AdMob app-open ad. Readiness needs the ready flag and a stored ad together; the
 * showing flag tracks whether the ad is on screen.
 */
class AdmobAppOpenAd(params: AdParams2, name: String, adapter: AdapterConfig) : AdAdapterBase(params, name, adapter) {
    private val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            val error = AdErrorInfo(loadAdError.code, loadAdError.message)
            Logger.log("[AdmobAds]",
                    LogBuilder.newBuilder("unitId=").append(getUnitId()).append(" adType=").append(getAdUnit().getAdType())
                            .append(" zoneId=").append(getZoneId()).append(" onAdFailedToLoad error:")
                            .append(error).toString())
            notifyLoadFailed(error.code, error.error)
        }

        override fun onAdLoaded(ad: AppOpenAd) {
            Logger.log("[AdmobAds]",
                    LogBuilder.newBuilder("unitId=").append(getUnitId()).append(" adType=").append(getAdUnit().getAdType())
                            .append(" zoneId=").append(getZoneId()).append(" onAdLoaded").toString())
            // The ad and its load time are stored before the ready flag and listeners fire, so
            // anything reacting to notifyLoaded finds a complete state.
            setAppOpenAd(ad)
            setLoadTime(Date().time)
            getReadyFlag().set(true)
            onLoadSucceeded()
            notifyLoaded()
        }
    }
    private val showCallback = object : FullScreenContentCallback() {
        override fun onAdClicked() {
            Logger.log("[AdmobAds]",
                    LogBuilder.newBuilder("unitId=").append(getUnitId()).append(" adType=").append(getAdUnit().getAdType())
                            .append(" zoneId=").append(getZoneId()).append(" onAdClicked").toString())
            trackClick()
            getListener()?.onAdClicked(getAdInfo())
        }

        override fun onAdDismissedFullScreenContent() {
            Logger.log("[AdmobAds]",
                    LogBuilder.newBuilder("unitId=").append(getUnitId()).append(" adType=").append(getAdUnit().getAdType())
                            .append(" zoneId=").append(getZoneId()).append(" onAdDismissedFullScreenContent").toString())
            // The ad is dropped on dismiss, so showing again needs a fresh load. The ready flag
            // was already cleared at impression.
            setAppOpenAd(null)
            getShowingFlag().set(false)
            handleDismiss()
            getListener()?.onAdDismissed(getAdInfo())
        }

        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
            val error = AdErrorInfo(p0.code, p0.message)
            Logger.log("[AdmobAds]",
                    LogBuilder.newBuilder("unitId=").append(getUnitId()).append(" adType=").append(getAdUnit().getAdType())
                            .append(" zoneId=").append(getZoneId()).append(" onAdFailedToShowFullScreenContent error=").append(error).toString())
            // The ad object stays stored, but with the flag cleared showAd refuses it until a new
            // load succeeds.
            getReadyFlag().set(false)
            trackShowError(error.code.toString(), error.error)
            notifyShowFailed(error.code, error.error)
        }

        override fun onAdImpression() {
            Logger.log("[AdmobAds]",
                    LogBuilder.newBuilder("unitId=").append(getUnitId()).append(" adType=").append(getAdUnit().getAdType())
                            .append(" zoneId=").append(getZoneId()).append(" onAdImpression").toString())
            // Impression, not onAdShowedFullScreenContent, is where the ad becomes showing and
            // stops counting as ready.
            setLoadTime(0L)
            getShowingFlag().set(true)
            getReadyFlag().set(false)
            getListener()?.onAdImpression(getAdInfo(), getAdValue())
            // Revenue for this ad is always reported in USD.
            trackRevenue("USD")
        }

        override fun onAdShowedFullScreenContent() {
            Logger.log("[AdmobAds]",
                    LogBuilder.newBuilder("unitId=").append(getUnitId()).append(" adType=").append(getAdUnit().getAdType())
                            .append(" zoneId=").append(getZoneId()).append(" onAdShowedFullScreenContent").toString())
        }
    }
    private var appOpenAd: AppOpenAd? = null

    override fun doLoad(context: Context?) {
        if (context == null) {
            Logger.log("[AdmobAds]",
                    LogBuilder.newBuilder("unitId=").append(getUnitId()).append(" adType=").append(getAdUnit().getAdType())
                            .append(" zoneId=").append(getZoneId()).append(" doLoad error: context is null").toString())
            // A missing context is reported as load error "3079" without calling the SDK.
            reportLoadError("3079", "Context Is Empty")
            return
        }
        Logger.log("[AdmobAds]",
                LogBuilder.newBuilder("unitId=").append(getUnitId()).append(" adType=").append(getAdUnit().getAdType())
                        .append(" zoneId=").append(getZoneId()).append(" start load").toString())
        AppOpenAd.load(context, getAdUnit().getId(), AdRequest.Builder().build(), loadCallback)
    }

    override fun showAd(config: AdConfig, context: Context?): Boolean {
        // The base showAd runs first, even when the context check below then rejects the call.
        super.showAd(config, context)
        Logger.log("[AdmobAds]",
                LogBuilder.newBuilder("unitId=").append(getUnitId()).append(" adType=").append(getAdUnit().getAdType())
                        .append(" zoneId=").append(getZoneId()).append(" start showAd context=").append(context).toString())
        // AppOpenAd.show needs an Activity; any other context, or null, fails here.
        if (context !is Activity) {
            onInvalidContext("[AdmobAds]")
            return false
        }
        try {
            // All three must hold: ready flag set, ad stored, and isAdAvailable true.
            if (getReadyFlag().get() && appOpenAd != null && isAdAvailable()) {
                // The callback is attached right before show so this ad's events reach this
                // adapter.
                appOpenAd!!.fullScreenContentCallback = showCallback
                appOpenAd!!.show(context as Activity)
                return true
            }
            Logger.log("[AdmobAds]",
                    "unitId=" + getUnitId() + " adType=" + getAdUnit().getAdType() + " zoneId=" + getZoneId()
                            + " ad not ready: ready=" + getReadyFlag().get() + " appOoenAd=" + appOpenAd + " isAdAvailable=" + isAdAvailable())
            onAdNotReady("[AdmobAds]")
        } catch (e: Exception) {
            onShowError("[AdmobAds]", e)
        }
        return false
    }

    fun setAppOpenAd(appOpenAd: AppOpenAd?) {
        this.appOpenAd = appOpenAd
    }
}
