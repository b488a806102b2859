/*
 * Adapts Pangle native ads to the BaseAd lifecycle. loadSdkAd requests an ad for zoneId with this
 * object as the load listener, and onAdLoaded stores the ad and marks it ready. show reports a win
 * price for bidder networks, inflates the layout given by adConfig.nativeViewId and passes it to
 * attachBannerView with the root view. It then fills the title, body, icon, button, logo and media
 * slots from the ad data and registers them for interaction. cleanAd drops the stored ad and
 * empties the root view. The loading flag is cleared on show, on timeout and on cleanup.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.android.gz.ad.R
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest

class PangleNativeAdAdapter(
    params: AdParams2,
    name: String,
    adapter: AdapterConfig
) : BaseAd(params, name, "25", adapter), PAGNativeAdLoadListener, PAGNativeAdInteractionListener {

    /**
     * Set only by onAdLoaded and cleared by cleanAd. show and fillNativeAdViews need it to fill
     * and register the views.
     */
    private var pagNativeAd: PAGNativeAd? = null

    override fun loadSdkAd(context: Context?) {
        Logger.log(
            TAG, StringBuilder("unitId=").append(getUnitId())
                .append(" adType=").append(adParams.adType)
                .append(" zoneId=").append(zoneId)
                .append(" start load")
                .toString()
        )
        // Results come back through onAdLoaded or onError(Int, String?), because this object is
        // passed as the load listener.
        PAGNativeAd.loadAd(zoneId, PAGNativeRequest(), this)
    }

    override fun onAdLoaded(nativeAd: PAGNativeAd) {
        pagNativeAd = nativeAd
        // The ready flag is set before onAdReady runs, so code reacting to readiness already sees
        // it as true.
        getReady().set(true)
        onAdReady()
    }

    override fun show(adConfig: AdConfig, context: Context?) {
        this.adConfig = adConfig
        Logger.log(
            TAG, StringBuilder("unitId=").append(getUnitId())
                .append(" adType=").append(adParams.adType)
                .append(" zoneId=").append(zoneId)
                .append(" start showAd")
                .toString()
        )
        try {
            // Loading is cleared as soon as show starts, whatever the outcome.
            getLoading().set(false)

            // The win is reported only when the network type is bidder and the stored ad supports
            // client bidding. The configured eCPM is sent as a double, so an eCPM of 12 becomes
            // 12.0.
            if (networkType == "bidder" && pagNativeAd is PAGClientBidding)  {
                Logger.log(
                    TAG, "unitId=" + getUnitId()
                        + " adType=" + adParams.adType
                        + " zoneId=" + zoneId
                        + " bid feedback-" + adConfig.describe()
                )
                (pagNativeAd as PAGClientBidding?)!!.win(adConfig.getEcpm().toDouble())
            }
            if (adConfig.rootView != null) {
                Logger.log(TAG, "nativeViewId:" + adConfig.nativeViewId)
                LayoutInflater.from(context).inflate(adConfig.nativeViewId, null)
                val adView = LayoutInflater.from(context).inflate(adConfig.nativeViewId, null)
                // A null view reports code 310 through both onError and onAdDisplayFail.
                if (adView != null) {
                    attachBannerView(adConfig.rootView!!, adView)
                    // With no stored ad, the inflated view stays attached but is not filled, and
                    // neither onAdShown nor a failure is reported.
                    if (pagNativeAd != null) {
                        fillNativeAdViews(
                            context!!, adView as ViewGroup,
                            pagNativeAd!!.nativeAdData
                        )
                        getListener()?.onAdShown(adInfo)
                        return
                    }
                } else {
                    onError(
                        "310",
                        "NativeAd Layout Id Error"
                    )
                    onAdDisplayFail(310, "NativeAd Layout Id Error")
                }
            } else {
                // A missing root view reports code 309 through both paths.
                onError("309", "RootView is Empty")
                onAdDisplayFail(
                    309,
                    "RootView is Empty"
                )
            }
        } catch (e: Exception) {
            // Any exception thrown during show is only logged, and no display failure is reported
            // for it.
            Logger.log(TAG, "${adParams.adType} showAd error: ${e.message}")
        }
        return
    }

    /**
     * A slot is filled only when its view exists in the layout. Title, body and icon also need
     * non-empty content from the ad. Every filled slot is registered, but only the button, the
     * media container and the root view are clickable.
     */
    private fun fillNativeAdViews(context: Context, nativeAdView: ViewGroup, ad: PAGNativeAdData) {
        val allRegisteredViews: MutableList<View?> = ArrayList()
        val clickableViews: MutableList<View?> = ArrayList()
        val title = nativeAdView.findViewById<TextView>(R.id.mbridge_nt_title)
        if (!TextUtils.isEmpty(ad.title) && title != null) {
            title.text = ad.title
            allRegisteredViews.add(title)
        }
        val desc = nativeAdView.findViewById<TextView>(R.id.mbridge_nt_body)
        if (!TextUtils.isEmpty(ad.description) && desc != null) {
            desc.text = ad.description
            allRegisteredViews.add(desc)
        }
        val iconView = nativeAdView.findViewById<ImageView>(R.id.mbridge_nt_icon)
        // The dislike view may be null. It is passed as the close view when the views are
        // registered.
        val closeView = nativeAdView.findViewById<ImageView>(R.id.mbridge_nt_pangle_dislike)
        if (iconView != null && ad.icon.imageUrl.isNotEmpty()) {
            Glide.with(context)
                .load(ad.icon.imageUrl)
                .into(iconView)
            allRegisteredViews.add(iconView)
        }
        val actionBtnView = nativeAdView.findViewById<Button>(R.id.mbridge_nt_btn)
        if (actionBtnView != null) {
            clickableViews.add(actionBtnView)
            allRegisteredViews.add(actionBtnView)
            actionBtnView.text = ad.buttonText
        }
        // The ad's logo is added straight to the root view at 10 by 10 dp, converted to pixels.
        val logoView = ad.adLogoView as ImageView?
        if (logoView != null) {
            nativeAdView.addView(logoView, ViewGroup.LayoutParams(
                DisplayUtils.dpToPx(10f), DisplayUtils.dpToPx(10f)
            ))
        }
        // The media container is registered and clickable even when the ad supplies no media view.
        val image = nativeAdView.findViewById<ViewGroup>(R.id.mbridge_nt_mvcon)
        if (image != null) {
            if (ad.mediaView != null) {
                image.addView(ad.mediaView)
            }
            clickableViews.add(image)
            allRegisteredViews.add(image)
        }
        // The whole ad view is always in the clickable list.
        clickableViews.add(nativeAdView)
        if (pagNativeAd != null) {
            // This object is passed as the interaction listener, so click and show events return
            // to onAdClicked and onAdShowed.
            pagNativeAd!!.registerViewForInteraction(
                nativeAdView,
                allRegisteredViews,
                clickableViews,
                closeView,
                this
            )
        }
    }


    override fun cleanAd(isChangeCampaign: Boolean) {
        Logger.log(
            TAG, StringBuilder("unitId=").append(getUnitId())
                .append(" adType=").append(adParams.adType)
                .append(" zoneId=").append(zoneId)
                .append(" cleanAd")
                .toString()
        )
        // The base cleanup runs first. Then the stored ad is dropped, the root view is emptied and
        // loading ends false.
        super.cleanAd(isChangeCampaign)
        pagNativeAd = null
        adConfig?.rootView?.removeAllViews()
        getLoading().set(false)
    }

    override fun onAdShowed() {
        Logger.log(TAG, adParams.adType + " onAdShowed")
    }

    override fun onAdClicked() {
        getListener()?.onAdClicked(adInfo)
    }

    override fun onAdDismissed() {
    }

    override fun onError(code: Int, message: String?) {
        // A load failure from Pangle goes to onAdLoadFail, with a null message turned into an
        // empty string.
        onAdLoadFail(code, message ?: "")
    }

    override fun setActive(active: Boolean) {
        Logger.log(TAG, "${adParams.adType} setActive $active zoneId=$zoneId")
    }

    override fun onError(code: String, msg: String) {
        // Failures raised inside show, such as 309 and 310, are only logged here.
        Logger.log(TAG, "${adParams.adType} error code=$code msg=$msg zoneId=$zoneId")
    }

    override fun startLoading() {
        getLoading().set(true)
    }

    override fun onLoadTimeout() {
        getLoading().set(false)
    }

    override val isAutoRetry: Boolean = false

    companion object {
        private const val TAG = "[Pangle]"
    }
}
