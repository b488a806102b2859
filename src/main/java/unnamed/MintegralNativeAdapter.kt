/*
 * Loads and shows a Mintegral native ad for the surrounding BaseAd framework. When networkType is
 * "bidder", loadSdkAd creates a bid handler and runs a BidManager bid. A successful bid stores the
 * response, records revenue from its price and loads with the bid token; any other network type
 * loads directly through MBNativeHandler. The SDK answers through the NativeAdListener callbacks:
 * onAdLoaded keeps the first campaign and marks the ad ready, and failures go to onAdLoadFail.
 * show then sends the win notice for a bid, inflates the layout, binds the campaign and registers
 * click views with whichever handler did the loading.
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
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.NativeListener
import com.mbridge.msdk.widget.MBAdChoice

class MintegralNativeAdapter(params: AdParams2, name: String, adapter: AdapterConfig) :
    BaseAd(params, name, "8", adapter), NativeListener.NativeAdListener {

    /**
     * This is set only on the bidder path, and startBidding's success callback needs it in order
     * to load with the token.
     */
    var bidHandler: MBBidNativeHandler? = null
        private set

    private var nativeHandler: MBNativeHandler? = null

    /**
     * This holds the first campaign from onAdLoaded and is cleared by cleanAd; show binds nothing
     * while it is null.
     */
    private var campaign: Campaign? = null
    private var bidResponse: BidResponsed? = null
    private var bidToken = ""

    /**
     * loadSdkAd creates bidHandler before calling this, so the bid's success path has a handler to
     * load with.
     */
    private fun startBidding() {
        Logger.d(
            "[Mintegral]",
            "unitId=${getUnitId()} adType=${adParams.adType} zoneId=$zoneId start get bid token"
        )
        // The cast throws if the key is absent or holds a value that is not a String.
        val placementId = adParams.requestParams.get("mintegral_placement_id") as String
        val bidManager = BidManager(placementId, zoneId)

        bidManager.setBidListener(object : BidListennning {
            override fun onFailed(errorMsg: String?) {
                Logger.d(
                    "[Mintegral]",
                    "unitId=${getUnitId()} adType=${adParams.adType} zoneId=$zoneId bid failed: $errorMsg, go to preLoad"
                )
                // A failed bid reports the same code 306 that onAdLoadError uses.
                onAdLoadFail(306, errorMsg.orEmpty())
            }

            override fun onSuccessed(bidResponse: BidResponsed?) {
                if (bidResponse != null) {
                    this@MintegralNativeAdapter.bidResponse = bidResponse
                    // The price is read as eCPM, the value per thousand impressions; a price of
                    // 2.5 records setRevenue(0.0025, 2.5).
                    val ecpm: Double = bidResponse.price.toDouble()
                    setRevenue(ecpm / 1000, ecpm)
                    val bidToken: String = bidResponse.bidToken
                    this@MintegralNativeAdapter.bidToken = bidToken
                    Logger.d(
                        "[Mintegral]",
                        "unitId=${getUnitId()} adType=${adParams.adType} zoneId=$zoneId bid success, ecpm:$ecpm"
                    )
                    // The results of this load arrive in onAdLoaded or onAdLoadError, because
                    // loadSdkAd registered this adapter as the handler's listener.
                    bidHandler?.bidLoad(this@MintegralNativeAdapter.bidToken)
                } else {
                    Logger.d(
                        "[Mintegral]",
                        "unitId=${getUnitId()} adType=${adParams.adType} zoneId=$zoneId bid success, but BidResponsed is null, go to preLoad"
                    )
                    onAdLoadFail(306, "BidResponsed is null")
                }
            }
        })
        bidManager.bid()
    }

    override fun loadSdkAd(context: Context?) {
        val placementId = adParams.requestParams.get("mintegral_placement_id") as String
        Logger.d(
            "[Mintegral]",
            "unitId=${getUnitId()} adType=${adParams.adType} zoneId=$zoneId start load, bidding:" + (networkType == "bidder")
        )
        if ((networkType == "bidder")) {
            val nativeProperties = MBBidNativeHandler.getNativeProperties(
                placementId,
                zoneId
            )
            // The listener is attached before the bid starts, so no load callback can arrive
            // before it is in place.
            bidHandler = MBBidNativeHandler(nativeProperties, context)
            bidHandler!!.setAdListener(this)
            startBidding()
        } else {
            // The loading flag is set here only for the direct path; the bidder path leaves it to
            // startLoading.
            getLoading().set(true)
            val nativeProperties = MBNativeHandler.getNativeProperties(
                placementId,
                zoneId
            )
            nativeHandler = MBNativeHandler(nativeProperties, context)
            nativeHandler!!.setAdListener(this)
            nativeHandler!!.load()
        }
    }

    override fun cleanAd(isRelease: Boolean) {
        Logger.d(
            "[Mintegral]",
            "unitId=${getUnitId()} adType=${adParams.adType} zoneId=$zoneId cleanAd"
        )
        // cleanAd clears the views in the container of the last adConfig passed to show, and
        // clears the loading flag.
        super.cleanAd(isRelease)
        campaign = null
        adConfig?.rootView?.removeAllViews()
        getLoading().set(false)
    }

    override fun show(adConfig: AdConfig, context: Context?) {
        // Storing adConfig first lets cleanAd empty this container later, even if showing fails
        // partway.
        this.adConfig = adConfig
        Logger.d(
            "[Mintegral]",
            "unitId=${getUnitId()} adType=${adParams.adType} zoneId=$zoneId start showAd"
        )
        try {
            if (getReady().get()) {
                // The ready flag is used up before anything is shown, so a second show without a
                // new load only logs "not ready".
                getReady().set(false)
                bidResponse?.let {
                    Logger.d(
                        "[Mintegral]",
                        "unitId=${getUnitId()} adType=${adParams.adType} zoneId=$zoneId bid feedback-${adConfig.describe()}"
                    )
                    it.sendWinNotice(context)
                }
                adConfig.rootView?.let { adContainer ->
                    if (campaign == null) {
                        // show returns without a callback here, and ready has already been
                        // cleared.
                        return
                    }
                    Logger.d("[Mintegral]", "nativeViewId:" + adConfig.nativeViewId)
                    // The layout is inflated without a parent; attachBannerView places it in
                    // adContainer, and binding then searches the container.
                    val adView = LayoutInflater.from(context).inflate(adConfig.nativeViewId, null)
                    attachBannerView(adContainer, adView as ViewGroup)
                    // A null context or a missing required view throws here; the catch below only
                    // logs it, and onAdShown is not called.
                    bindCampaignViews(campaign!!, adContainer, context!!)
                    getListener()?.onAdShown(adInfo)
                    return
                }
            } else {
                Logger.d("[Mintegral]", "${adParams.adType} showAd: ad is not ready")
            }
        } catch (e: Exception) {
            Logger.d("[Mintegral]", "${adParams.adType} showAd error: ${e.message}")
        }
        return
    }

    /**
     * The ad-choice, media and title views are required and throw when absent, the button is
     * optional, and the icon is needed only when imageUrl is not empty.
     */
    fun bindCampaignViews(campaign: Campaign, adContainer: ViewGroup, context: Context) {
        val ivIcon = adContainer.findViewById<ImageView>(R.id.mbridge_nt_icon)
        val mbMediaView = adContainer.findViewById<MBMediaView>(R.id.mbridge_nt_mbm)
        val mbAdChoice = adContainer.findViewById<MBAdChoice>(R.id.mbridge_nt_mbc)
        val btnAction: Button? = adContainer.findViewById(R.id.mbridge_nt_btn)
        Logger.d(
            "[Mintegral]",
            "h&w: ${campaign.adchoiceSizeHeight}/${campaign.adchoiceSizeWidth}"
        )
        mbAdChoice!!.setCampaign(campaign)
        mbMediaView!!.setNativeAd(campaign)
        btnAction?.text = campaign.adCall

        // The container is registered without click views only when an image URL exists; the
        // registration with click views below always runs.
        if (!TextUtils.isEmpty(campaign.imageUrl)){
            Glide.with(context)
                .load(campaign.imageUrl)
                .into(ivIcon!!)
            if((networkType == "bidder")){
                bidHandler?.registerView(adContainer, campaign)
            }else{
                nativeHandler?.registerView(adContainer, campaign)
            }
        }

        val tvTiTle = adContainer.findViewById<TextView>(R.id.mbridge_nt_title)
        tvTiTle!!.text = campaign.appName

        // Both the whole container and the title are clickable.
        val clickViews: MutableList<View> = java.util.ArrayList<View>()
        clickViews.add(adContainer)
        clickViews.add(tvTiTle)

        if((networkType == "bidder")){
            bidHandler?.registerView(adContainer, clickViews, campaign)
        }else{
            nativeHandler?.registerView(adContainer, clickViews, campaign)
        }
    }

    override fun onAdLoaded(list: List<Campaign>?, templateType: Int) {
        // An empty or null list is reported three ways: as load failure 306, as a logged error
        // 307, and to the listener as an AdError 307.
        if (list.isNullOrEmpty()) {
            onAdLoadFail(306, "${adParams.adType} no have campaign list")
            onError("307", "AD Not Ready")
            getListener()?.onAdLoadFailed(adInfo, AdError(307, "AD Not Ready"))
            return
        }
        Logger.d("[Mintegral]", "${adParams.adType} resource load success, ids:$list")
        campaign = list[0]
        // Ready is set and loading cleared before onAdReady, so anything that onAdReady triggers
        // sees the final state.
        getReady().set(true); getLoading().set(false); onAdReady()
    }

    override fun onAdClick(campaign: Campaign) {
        Logger.d("[Mintegral]", "${adParams.adType} click, Campaign:$campaign")
        // The ad source is set on adInfo before the click is reported to the listener.
        adInfo.setAdSource(this)
        getListener()?.onAdClicked(adInfo)
    }

    override fun onAdFramesLoaded(list: List<Frame>?) {
        Logger.d("[Mintegral]", "${adParams.adType} onAdFramesLoaded")
    }

    override fun onAdLoadError(errorMsg: String?) {
        onAdLoadFail(306, errorMsg.orEmpty())
    }

    override fun onLoggingImpression(type: Int) {
        Logger.d("[Mintegral]", "${adParams.adType} resource load success, ids:$type")
    }

    override fun setActive(active: Boolean) {
        Logger.d("[Mintegral]", "${adParams.adType} setActive $active zoneId=$zoneId")
    }

    override fun onError(code: String, msg: String) {
        Logger.d("[Mintegral]", "${adParams.adType} error code=$code msg=$msg zoneId=$zoneId")
    }

    override fun startLoading() {
        // This flag is cleared by onLoadTimeout, cleanAd or a successful load.
        getLoading().set(true)
    }

    override fun onLoadTimeout() {
        getLoading().set(false)
    }

    override val isAutoRetry: Boolean = false
}
