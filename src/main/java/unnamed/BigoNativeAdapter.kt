/*
 * Adapts a Bigo native ad to the shared adapter base. loadSdkAd starts a NativeAdLoader with this
 * adapter as the load listener, and each loaded ad is also given this adapter as its interaction
 * listener. Load success and failure go to the base's load paths. show inflates the configured
 * native layout into the config's root view and binds the ad's assets to it. An impression clears
 * the ready flag and notifies the listener, and cleanAd empties the root view stored by show.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.android.gz.ad.R
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdOptionsView
import sg.bigo.ads.api.MediaView
import sg.bigo.ads.api.NativeAd
import sg.bigo.ads.api.NativeAdLoader
import sg.bigo.ads.api.NativeAdRequest

class BigoNativeAdapter(params: AdParams2, name: String, adapter: AdapterConfig) :
    BigoAdAdapter<NativeAd>(params, name, adapter), AdInteractionListener {

    /**
     * Failure reported by the loader while loading, so it goes to the load-failure path, unlike
     * onAdError below, which is reported as a show failure.
     */
    override fun onError(error: AdError) {
        onLoadFailed(error)
    }

    override fun onAdError(error: AdError) {
        onShowFailed(error)
    }

    override fun onAdClosed() {}

    override fun onAdOpened() {}

    /**
     * Clearing ready here means a later show call for the same ad stops at the readiness check in
     * show.
     */
    override fun onAdImpression() {
        Logger.i(TAG, "onBigoAdImpression unitId=$zoneId ${adParams.adType}")
        adInfo.setAdSource(this)
        getReady().set(false)
        getListener()?.onAdShown(adInfo)
        Logger.i(TAG, "revenue ${getRevenue()} USD")
    }

    override fun onAdClicked() {
        onClick()
    }

    override fun onAdLoaded(p0: NativeAd) {
        // Registered before the ad is stored, so impression, click and error callbacks for this ad
        // reach this adapter.
        p0.setAdInteractionListener(this)
        ad = p0
        onLoadSuccess()
    }

    @SuppressLint("InflateParams")
    override fun show(config: AdConfig, context: Context?) {
        this.adConfig = config
        Logger.i(
            TAG,
            "unitId=${getUnitId()} adType=${adParams.adType} zoneId=${zoneId} start showAd"
        )
        try {
            // ad!! is only reached after ad == null is ruled out by short-circuiting. An expired
            // ad is refused the same way as a missing one.
            if (!getReady().get() || ad == null || ad!!.isExpired) {
                Logger.i(TAG, "${adParams.adType} show: ad is not ready")
                return
            }
            if (context != null) {
                val rootView = config.rootView
                if (rootView != null) {
                    Logger.i(TAG, "nativeViewId:${config.nativeViewId}")
                    val view =
                        LayoutInflater.from(context).inflate(config.nativeViewId, null)
                    rootView.addView(view as ViewGroup)
                    // Binding searches all of rootView, not just the newly inflated view, so ids
                    // left from earlier content could be matched if the root was not cleared.
                    bindAdViews(rootView)
                }
                return
            } else {
                Logger.i(TAG, "${adParams.adType} show: context is null")
                return
            }
        } catch (e: Exception) {
            Logger.i(TAG, "${adParams.adType} show error: ${e.message}")
            return
        }
    }

    /**
     * Title, body and button are tagged 2, 6 and 7 and passed as the clickable views. Advertiser
     * text is filled but not registered. The layout, media, icon and options views are passed on
     * exactly as findViewById returned them.
     */
    fun bindAdViews(adContainer: ViewGroup) {
        var view = adContainer.findViewById<FrameLayout>(R.id.mbridge_nt_bigo_layout)
        var mediaView = adContainer.findViewById<MediaView>(R.id.mbridge_nt_bigo_media)
        var iconView = adContainer.findViewById<ImageView>(R.id.mbridge_nt_icon)
        var optionsView = adContainer.findViewById<AdOptionsView>(R.id.mbridge_nt_bigo_opt)
        // The !! lookups throw if the layout lacks these ids. When called from show, the catch
        // there logs it.
        var title = adContainer.findViewById<TextView>(R.id.mbridge_nt_title)!!
        title.tag = 2
        var text = adContainer.findViewById<TextView>(R.id.mbridge_nt_body)!!
        text.tag = 6
        var button = adContainer.findViewById<Button>(R.id.mbridge_nt_btn)!!
        button.tag = 7
        var advertiser = adContainer.findViewById<TextView>(R.id.mbridge_nt_advertiser)!!

        var views = listOf<View>(title, text, button)
        // With no stored ad, nothing is filled or registered.
        ad?.let { nativeAd: NativeAd ->
            title.text = nativeAd.title
            text.text = nativeAd.description
            button.text = nativeAd.callToAction
            advertiser.text = nativeAd.advertiser
            nativeAd.registerViewForInteraction(
                view,
                mediaView,
                iconView,
                optionsView,
                views
            )
        }
    }

    override fun loadSdkAd(context: Context?) {

        Logger.i(
            TAG,
            "unitId=${getUnitId()} adType=${adParams.adType} zoneId=${zoneId} start load"
        )
        val builder = NativeAdRequest.Builder()
            .withSlotId(zoneId)
            .withActivatedTime(InstallTimeInfo.getLaunchTime())
        val adRequest = builder.build()
        // The loading flag is set before loadAd, so it is already true when a listener callback
        // arrives.
        getLoading().set(true)
        NativeAdLoader.Builder()
            .withAdLoadListener(this)
            .build()
            .loadAd(adRequest)
    }

    override fun cleanAd(initiateLoad: Boolean) {
        Logger.i(
            TAG,
            "unitId=${getUnitId()} adType=${adParams.adType} zoneId=${zoneId} cleanAd"
        )
        // Base cleanup runs first, then the shown views are removed. If show never ran, adConfig
        // is null and only onClose follows.
        super.cleanAd(initiateLoad)
        adConfig?.rootView?.removeAllViews()
        onClose()
    }

    companion object {
        private const val TAG = "[Bigo]"
    }
}
