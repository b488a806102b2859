package unnamed

import android.content.Context
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds

class MintegralBannerAdapter(
    params: AdParams2,
    adName: String,
    adapter: AdapterConfig,
) : AdapterBase(params, adName, adapter),
    BannerAdListener {

    var bannerView: MBBannerView? = null
        private set
    /**
     * The same width and height go into the bid request, so the bid matches this 320x50 view.
     */
    private val bannerSize = BannerSize(4, 320, 50)

    private fun requestBidToken() {
        Logger.log("[Mintegral]", "unitId=$adName adType=${params.adType} zoneId=$zoneId start get bid token")
        // Extras must hold a String under "mintegral_placement_id", or the cast throws.
        val bannerBidRequestParams = BannerBidRequestParams(
            params.extras?.get("mintegral_placement_id") as String,
            params.unitId,
            bannerSize.width,
            bannerSize.height,
        )
        BidManager(bannerBidRequestParams).apply {
            setBidListener(object : BidListennning {
                override fun onSuccessed(bidResponse: BidResponsed?) {
                    if (bidResponse != null) {
                        setBidResponse(bidResponse)
                        // The price is passed scaled down by 1000 and also unscaled. For example,
                        // a price of 2.5 gives 0.0025 and 2.5.
                        val bidPrice = bidResponse.price.toDouble()
                        applyBidPrice(bidPrice / 1000, bidPrice)
                        bidToken = bidResponse.bidToken
                        Logger.log("[Mintegral]", "unitId=$adName adType=${params.adType} zoneId=$zoneId bid success, ecpm:$bidPrice")
                        // In bidding mode, loading starts only here, after the bid succeeds, and
                        // uses the view built in doLoad.
                        bannerView?.loadFromBid(bidRequest)
                    } else {
                        Logger.log("[Mintegral]", "${params.adType} zoneId=$zoneId bid success, but BidResponsed is null, go to preLoad")
                        // A null response is reported with the same code 306 as a bid failure.
                        handleLoadError(306, "BidResponsed is null")
                    }
                }

                override fun onFailed(message: String?) {
                    Logger.log("[Mintegral]", "unitId=$adName adType=${params.adType} zoneId=$zoneId bid failed: $message, go to preLoad")
                    handleLoadError(306, message ?: "")
                }
            })
        }.bid()
    }

    override fun doLoad(context: Context?) {
        val unitId = params.extras?.get("mintegral_placement_id") as String
        Logger.log("[Mintegral]", "unitId=$adName adType=${params.adType} zoneId=$zoneId start load, bidding:${params.isBidding}")
        // The view is created before any bid, so the bid callback has a view to load into.
        bannerView = MBBannerView(context).apply {
            init(bannerSize, unitId, params.unitId)
            setBannerAdListener(this@MintegralBannerAdapter)
        }
        if (params.isBidding) {
            requestBidToken()
        } else {
            // In non-bidding mode, the loaded flag is set and loading starts at once.
            loadedFlag.set(true)
            bannerView!!.load()
        }
    }

    override fun doShow(adConfig: AdConfig, context: Context?): Boolean {
        super.doShow(adConfig, context)
        Logger.log("[Mintegral]",
            "unitId=$adName adType=${params.adType} zoneId=$zoneId start showAd isReady=${readyFlag.get()}",
        )
        try {
            if (readyFlag.get()) {
                readyFlag.set(false)
                // A win notice is sent at show time, and only when a bid response was stored.
                bidResponse?.let {
                    Logger.log("[Mintegral]",
                        "unitId=$adName adType=${params.adType} zoneId=$zoneId bid feedback-${adConfig.describe()}",
                    )
                    it.sendWinNotice(context)
                }
                // Returns true only when a root view exists. Without one the method returns false,
                // and the ready flag stays cleared.
                adConfig.rootView?.let {
                    it.addView(bannerView)
                    return true
                }
            } else {
                reportNotReady("[Mintegral]")
            }
        } catch (e: Exception) {
            reportException("[Mintegral]", e)
        }
        return false
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        // On becoming hidden, the banner is released, the container is emptied, and a close is
        // reported.
        if (!isVisible) {
            bannerView?.release()
            adConfig?.rootView?.removeAllViews()
            notifyClosed()
        }
    }

    override fun onLoadSuccessed(p0: MBridgeIds?) {
        Logger.log("[Mintegral]", "${params.adType} load success")
        handleLoadSuccess()
    }

    override fun onLoadFailed(p0: MBridgeIds?, message: String?) {
        // The error code comes from the base class, not from this callback.
        handleLoadError(errorCode, message ?: "")
    }

    override fun onLogImpression(p0: MBridgeIds?) {
        Logger.log("[Mintegral]", "${params.adType} show success, ids:$p0")
        displayedFlag.set(true)
        listener?.onAdShown(adInfo, price)
        reportRevenue("USD")
    }

    override fun onClick(p0: MBridgeIds?) {
        handleClick(p0)
    }

    override fun showFullScreen(p0: MBridgeIds?) {
    }

    override fun closeFullScreen(p0: MBridgeIds?) {
    }

    override fun onCloseBanner(p0: MBridgeIds?) {
        Logger.log("[Mintegral]", "${params.adType} close, ids:$p0")
        // The adapter is destroyed before listeners hear of the close.
        destroy()
        notifyClosed()
    }

    override fun onLeaveApp(p0: MBridgeIds?) {
        Logger.log("[Mintegral]", "${params.adType} click leave app, ids:$p0")
    }
}
