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

/**
 * Acts as its own native listener for both the bidding handler and the plain handler, so load,
 * click and error callbacks from either path come here.
 */
class MintegralNativeAdapter(params: AdParams2, name: String, adapter: AdapterConfig) :
    AdapterBase(params, name, adapter), NativeListener.NativeAdListener {

    /**
     * Set only when loadAd runs in bidding mode. It stays null otherwise, and every bidding-only
     * call on it is skipped.
     */
    var bidHandler: MBBidNativeHandler? = null
        private set

    private var nativeHandler: MBNativeHandler? = null

    private var campaign: Campaign? = null

    private fun startBidding() {
        Logger.d(
            "[Mintegral]",
            "unitId=${unitId()} adType=${adParams().adType} zoneId=${zoneId()} start get bid token"
        )
        // The cast throws if extras are null or lack "mintegral_placement_id". The bid is never
        // started in that case.
        val placementId = adParams().extras?.get("mintegral_placement_id") as String
        val bidManager = BidManager(placementId, adParams().unitId)

        bidManager.setBidListener(object : BidListennning {
            override fun onFailed(errorMsg: String?) {
                Logger.d(
                    "[Mintegral]",
                    "unitId=${unitId()} adType=${adParams().adType} zoneId=${zoneId()} bid failed: $errorMsg, go to preLoad"
                )
                onLoadFailed(306, errorMsg.orEmpty())
            }

            override fun onSuccessed(bidResponse: BidResponsed?) {
                if (bidResponse != null) {
                    // The response is kept so that showAd can send its win notice later.
                    saveBidResponse(bidResponse)
                    val ecpm: Double = bidResponse.price.toDouble()
                    // The price is passed both divided by 1000 and as is. For example, a price of
                    // 2.5 gives 0.0025 and 2.5.
                    updateEcpm(ecpm / 1000, ecpm)
                    val bidToken: String = bidResponse.bidToken
                    saveBidToken(bidToken)
                    Logger.d(
                        "[Mintegral]",
                        "unitId=${unitId()} adType=${adParams().adType} zoneId=${zoneId()} bid success, ecpm:$ecpm"
                    )
                    // This reads back the token saved on the line above, so saveBidToken has to
                    // run first. The call is skipped if bidHandler is null.
                    bidHandler?.bidLoad(bidToken())
                } else {
                    Logger.d(
                        "[Mintegral]",
                        "unitId=${unitId()} adType=${adParams().adType} zoneId=${zoneId()} bid success, but BidResponsed is null, go to preLoad"
                    )
                    onLoadFailed(306, "BidResponsed is null")
                }
            }
        })
        bidManager.bid()
    }

    override fun loadAd(context: Context?) {
        val placementId = adParams().extras?.get("mintegral_placement_id") as String
        Logger.d(
            "[Mintegral]",
            "unitId=${unitId()} adType=${adParams().adType} zoneId=${zoneId()} start load, bidding:" + adParams().isBidding
        )
        if (adParams().isBidding) {
            val nativeProperties = MBBidNativeHandler.getNativeProperties(
                placementId,
                adParams().unitId
            )
            // The handler and its listener must exist before startBidding, because a successful
            // bid calls bidLoad on bidHandler.
            bidHandler = MBBidNativeHandler(nativeProperties, context)
            bidHandler!!.setAdListener(this)
            startBidding()
        } else {
            // The loading flag is raised only on this non-bidding path.
            loadingFlag().set(true)
            val nativeProperties = MBNativeHandler.getNativeProperties(
                placementId,
                adParams().unitId
            )
            nativeHandler = MBNativeHandler(nativeProperties, context)
            nativeHandler!!.setAdListener(this)
            nativeHandler!!.load()
        }
    }

    override fun cleanAd(isRelease: Boolean) {
        Logger.d(
            "[Mintegral]",
            "unitId=${unitId()} adType=${adParams().adType} zoneId=${zoneId()} cleanAd"
        )
        super.cleanAd(isRelease)
        campaign = null
        currentAdConfig()?.rootView?.removeAllViews()
        resetState()
    }

    override fun showAd(adConfig: AdConfig, context: Context?): Boolean {
        super.showAd(adConfig, context)
        Logger.d(
            "[Mintegral]",
            "unitId=${unitId()} adType=${adParams().adType} zoneId=${zoneId()} start showAd"
        )
        try {
            // adReady is cleared before rendering. A second showAd for the same load is reported
            // as not ready, even if this attempt returns false.
            if (adReady().get()) {
                adReady().set(false)
                bidResponse()?.let {
                    Logger.d(
                        "[Mintegral]",
                        "unitId=${unitId()} adType=${adParams().adType} zoneId=${zoneId()} bid feedback-${adConfig.scene}"
                    )
                    // The win notice goes out before rootView and campaign are checked, so it is
                    // sent even when this call returns false.
                    it.sendWinNotice(context)
                }
                adConfig.rootView?.let { adContainer ->
                    if (campaign == null) {
                        return false
                    }
                    Logger.d("[Mintegral]", "nativeViewId:" + adConfig.nativeViewId)
                    // The view is inflated without a parent, and attachAdView then places it in
                    // the container.
                    val adView = LayoutInflater.from(context).inflate(adConfig.nativeViewId, null)
                    attachAdView(adContainer, adView as ViewGroup)
                    // A null context throws here, and the exception is reported through
                    // onShowError.
                    bindCampaignViews(campaign!!, adContainer, context!!)
                    updateCurrency("USD")
                    return true
                }
            } else {
                onShowNotReady("[Mintegral]")
            }
        } catch (e: Exception) {
            onShowError("[Mintegral]", e)
        }
        return false
    }

    fun bindCampaignViews(campaign: Campaign, adContainer: ViewGroup, context: Context) {
        // The icon, media, AdChoice and title views must exist in the inflated layout, or binding
        // throws. Only the action button may be absent.
        val ivIcon = adContainer.findViewById<ImageView>(R.id.mbridge_nt_icon)
        val mbMediaView = adContainer.findViewById<MBMediaView>(R.id.mbridge_nt_mbm)
        val mbAdChoice = adContainer.findViewById<MBAdChoice>(R.id.mbridge_nt_mbc)
        val btnAction: Button? = adContainer.findViewById(R.id.mbridge_nt_btn)
        Logger.d(
            "[Mintegral]",
            "h&w: ${campaign.adchoiceSizeHeight}/${campaign.adchoiceSizeWidth}"
        )
        mbAdChoice.setCampaign(campaign)
        mbMediaView.setNativeAd(campaign)
        btnAction?.text = campaign.adCall

        // The first registerView runs only when imageUrl is non-empty. The click-view registration
        // below always runs.
        if (!TextUtils.isEmpty(campaign.imageUrl)){
            ImageLoader.with(context)
                .load(campaign.imageUrl)
                .into(ivIcon)
            if(adParams().isBidding){
                bidHandler?.registerView(adContainer, campaign)
            }else{
                nativeHandler?.registerView(adContainer, campaign)
            }
        }

        val tvTiTle = adContainer.findViewById<TextView>(R.id.mbridge_nt_title)
        tvTiTle.text = campaign.appName

        // Clicks are registered on the whole container and on the title.
        val clickViews: MutableList<View> = java.util.ArrayList<View>()
        clickViews.add(adContainer)
        clickViews.add(tvTiTle)

        if(adParams().isBidding){
            bidHandler?.registerView(adContainer, clickViews, campaign)
        }else{
            nativeHandler?.registerView(adContainer, clickViews, campaign)
        }
    }

    override fun onAdLoaded(list: List<Campaign>?, templateType: Int) {
        // A null or empty list is reported three ways: through onLoadFailed, a tracked 307 error
        // and a dispatched 307 failure.
        if (list.isNullOrEmpty()) {
            onLoadFailed(loadErrorCode(), "${adParams().adType} no have campaign list")
            trackLoadError("307", "AD Not Ready")
            dispatchLoadFailed(307, "AD Not Ready")
            return
        }
        Logger.d("[Mintegral]", "${adParams().adType} resource load success, ids:$list")
        // Only the first campaign is kept. Any others are ignored.
        campaign = list[0]
        onLoadSuccess()
    }

    override fun onAdClick(campaign: Campaign) {
        Logger.d("[Mintegral]", "${adParams().adType} click, Campaign:$campaign")
        reportClick()
        adListener()?.onAdClicked(adInfo())
    }

    override fun onAdFramesLoaded(list: List<Frame>?) {
        Logger.d("[Mintegral]", "${adParams().adType} onAdFramesLoaded")
    }

    override fun onAdLoadError(errorMsg: String?) {
        // A null message becomes an empty string.
        onLoadFailed(loadErrorCode(), errorMsg.orEmpty())
    }

    override fun onLoggingImpression(type: Int) {
        Logger.d("[Mintegral]", "${adParams().adType} resource load success, ids:$type")
    }
}
