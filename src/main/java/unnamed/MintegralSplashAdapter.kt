package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.mbbid.out.SplashBidRequestParams
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBSplashShowListener
import com.mbridge.msdk.out.MBridgeIds

class MintegralSplashAdapter(params: AdParams2, name: String, adapter: AdapterConfig) : AdapterBase(params, name, adapter), MBSplashLoadListener, MBSplashShowListener {

    private val containerViews = HashMap<String, ViewGroup>()
    var splashHandler: MBSplashHandler? = null
        private set

    override val isReady: Boolean
        get() = showFlag.get()

    private fun requestBidToken() {
        Logger.log(
            TAG,
            "unitId=$unitId adType=${adParams.adType} zoneId=$zoneId start get bid token"
        )
        val placementId = (adParams.extras()?.get(EXTRA_PLACEMENT_ID)) as String
        val bidRequestParams = SplashBidRequestParams(placementId, adParams.appKey())

        val bidManager = BidManager(bidRequestParams).apply {
            setBidListener(object : BidListennning {
                override fun onFailed(s: String?) {
                    Logger.log(
                        TAG,
                        "unitId=$unitId adType=${adParams.adType} zoneId=$zoneId bid failed: $s, go to preLoad"
                    )
                    failLoad(306, s.orEmpty())
                }

                override fun onSuccessed(bidResponsed: BidResponsed?) {
                    if (bidResponsed != null) {
                        setBidResponse(bidResponsed)

                        val ecpmValue = bidResponsed.price.toDouble()
                        setEcpm(ecpmValue / 1000, ecpmValue)
                        setBidToken(bidResponsed.bidToken)
                        Logger.log(
                            TAG,
                            "unitId=$unitId adType=${adParams.adType} zoneId=$zoneId bid success, ecpm:$ecpmValue"
                        )
                        splashHandler?.preLoadByToken(bidToken)
                    } else {
                        Logger.log(
                            TAG,
                            "unitId=$unitId adType=${adParams.adType} zoneId=$zoneId bid success, but BidResponsed is null, go to preLoad"
                        )
                        failLoad(306, "BidResponsed is null")
                    }
                }
            })
        }
        bidManager.bid()
    }

    override fun destroy() {
        super.destroy()
        splashHandler?.onDestroy()
    }

    override fun isSupportZoomOut(ids: MBridgeIds?, supportZoomOut: Boolean) {
    }

    override fun load(context: Context?) {
        if (context is Activity) {
            val placementId = (adParams.extras()?.get(EXTRA_PLACEMENT_ID)) as String

            Logger.log(
                TAG,
                "unitId=$unitId adType=${adParams.adType} zoneId=$zoneId start load, bidding:${adParams.isBidding}"
            )
            splashHandler = MBSplashHandler(placementId, adParams.appKey(), true, 5).apply {
                setSupportZoomOut(false)
                setSplashLoadListener(this@MintegralSplashAdapter)
                setSplashShowListener(this@MintegralSplashAdapter)
            }
            if (adParams.isBidding) requestBidToken()
            else splashHandler!!.preLoad()
        } else {
            Logger.log(
                TAG,
                "unitId=$unitId adType=${adParams.adType} zoneId=$zoneId doLoad param context cannot be converted to activity"
            )
            reportError("3078", "Activity Cannot Be Empty")
        }
    }

    override fun onDismiss(ids: MBridgeIds?, reqType: Int) {
        Logger.log(TAG, "${adParams.adType} close, ids:$ids, reqType:$reqType")
        val viewGroup = containerViews[zoneId]
        if (viewGroup?.parent != null) {
            (viewGroup?.parent as ViewGroup).removeView(viewGroup)
        }

        splashHandler?.onDestroy()
        notifyClosed()
    }

    override fun onAdClicked(ids: MBridgeIds?) {
        handleClick(ids)
    }

    override fun onAdTick(ids: MBridgeIds?, tick: Long) {
    }

    override fun onLoadFailed(ids: MBridgeIds?, message: String?, reqType: Int) {
        failLoad(errorCode, message.orEmpty())
    }

    override fun onLoadSuccessed(ids: MBridgeIds?, reqType: Int) {
        val ready = if (adParams.isBidding) {
            splashHandler?.isReady(bidToken)
        } else {
            splashHandler?.isReady
        }
        Logger.log(TAG, "${adParams.adType} load success, ids:$ids, reqType:$reqType isReady=$ready")
        notifyLoaded()
    }

    override fun onShowFailed(ids: MBridgeIds?, message: String?) {
        handleShowError(ids, message)
    }

    override fun onShowSuccessed(ids: MBridgeIds?) {
        Logger.log(TAG, "${adParams.adType} show success, ids:$ids")
        showedFlag.set(true)
        adListener?.onShown(adId, price)

        reportCurrency("USD")
    }

    override fun onZoomOutPlayFinish(ids: MBridgeIds?) {
    }

    override fun onZoomOutPlayStart(ids: MBridgeIds?) {
    }

    override fun show(config: AdConfig, context: Context?): Boolean {
        super.show(config, context)
        Logger.log(TAG, "unitId=$unitId adType=${adParams.adType} zoneId=$zoneId start showAd")

        try {
            if (context is Activity) {
                val isReady = if (adParams.isBidding) {
                    splashHandler?.isReady(bidToken)
                } else {
                    splashHandler?.isReady
                }
                if (isReady == true) {
                    showFlag.set(false)

                    bidResponse?.let {
                        Logger.log(TAG, "unitId=$unitId adType=${adParams.adType} zoneId=$zoneId bid feedback-${config.bidFeedback()}")
                        it.sendWinNotice(context)
                    }

                    val container = FrameLayout(context)
                    val offsetY = ScreenUtils.statusBarHeight()
                    container.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        topMargin = offsetY
                    }
                    containerViews[zoneId] = container
                    context.window.decorView.let {
                        val fl: ViewGroup = it as ViewGroup
                        fl.addView(container)
                    }


                    if (adParams.isBidding) splashHandler?.show(container, bidToken)
                    else splashHandler?.show(container)
                    return true
                } else {
                    logNotReady(TAG)
                }
            } else {
                logNoActivity(TAG)
            }
        } catch (e: Exception) {
            logException(TAG, e)
        }
        return false
    }

    companion object {
        private const val TAG = "[Mintegral]"
        private const val EXTRA_PLACEMENT_ID = "mintegral_placement_id"
    }
}
