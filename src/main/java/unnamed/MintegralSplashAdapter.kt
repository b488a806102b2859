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

class MintegralSplashAdapter(params: AdParams2, name: String, adapter: AdapterConfig) : BaseAd(params, name, "8", adapter), MBSplashLoadListener, MBSplashShowListener {

    private val containerViews = HashMap<String, ViewGroup>()
    var splashHandler: MBSplashHandler? = null
        private set
    private var bidResponse: BidResponsed? = null
    private var bidToken = ""

    override fun isReady(): Boolean
        = getReady().get()

    private fun requestBidToken() {
        Logger.log(
            TAG,
            "unitId=${getUnitId()} adType=${adParams.adType} zoneId=$zoneId start get bid token"
        )
        val placementId = (adParams.requestParams.get(EXTRA_PLACEMENT_ID)) as String
        val bidRequestParams = SplashBidRequestParams(placementId, zoneId)

        val bidManager = BidManager(bidRequestParams).apply {
            setBidListener(object : BidListennning {
                override fun onFailed(s: String?) {
                    Logger.log(
                        TAG,
                        "unitId=${getUnitId()} adType=${adParams.adType} zoneId=$zoneId bid failed: $s, go to preLoad"
                    )
                    onAdLoadFail(306, s.orEmpty())
                }

                override fun onSuccessed(bidResponsed: BidResponsed?) {
                    if (bidResponsed != null) {
                        this@MintegralSplashAdapter.bidResponse = bidResponsed

                        val ecpmValue = bidResponsed.price.toDouble()
                        setRevenue(ecpmValue / 1000, ecpmValue)
                        bidToken = bidResponsed.bidToken
                        Logger.log(
                            TAG,
                            "unitId=${getUnitId()} adType=${adParams.adType} zoneId=$zoneId bid success, ecpm:$ecpmValue"
                        )
                        splashHandler?.preLoadByToken(bidToken)
                    } else {
                        Logger.log(
                            TAG,
                            "unitId=${getUnitId()} adType=${adParams.adType} zoneId=$zoneId bid success, but BidResponsed is null, go to preLoad"
                        )
                        onAdLoadFail(306, "BidResponsed is null")
                    }
                }
            })
        }
        bidManager.bid()
    }

    override fun release() {
        super.release()
        splashHandler?.onDestroy()
    }

    override fun isSupportZoomOut(ids: MBridgeIds?, supportZoomOut: Boolean) {
    }

    override fun loadSdkAd(context: Context?) {
        if (context is Activity) {
            val placementId = (adParams.requestParams.get(EXTRA_PLACEMENT_ID)) as String

            Logger.log(
                TAG,
                "unitId=${getUnitId()} adType=${adParams.adType} zoneId=$zoneId start load, bidding:${(networkType == "bidder")}"
            )
            splashHandler = MBSplashHandler(placementId, zoneId, true, 5).apply {
                setSupportZoomOut(false)
                setSplashLoadListener(this@MintegralSplashAdapter)
                setSplashShowListener(this@MintegralSplashAdapter)
            }
            if ((networkType == "bidder")) requestBidToken()
            else splashHandler!!.preLoad()
        } else {
            Logger.log(
                TAG,
                "unitId=${getUnitId()} adType=${adParams.adType} zoneId=$zoneId doLoad param context cannot be converted to activity"
            )
            onAdLoadFail(3078, "Activity Cannot Be Empty")
        }
    }

    override fun onDismiss(ids: MBridgeIds?, reqType: Int) {
        Logger.log(TAG, "${adParams.adType} close, ids:$ids, reqType:$reqType")
        val viewGroup = containerViews[zoneId]
        if (viewGroup?.parent != null) {
            (viewGroup?.parent as ViewGroup).removeView(viewGroup)
        }

        splashHandler?.onDestroy()
        getListener()?.onAdClosed(adInfo)
    }

    override fun onAdClicked(ids: MBridgeIds?) {
        getListener()?.onAdClicked(adInfo)
    }

    override fun onAdTick(ids: MBridgeIds?, tick: Long) {
    }

    override fun onLoadFailed(ids: MBridgeIds?, message: String?, reqType: Int) {
        onAdLoadFail(306, message.orEmpty())
    }

    override fun onLoadSuccessed(ids: MBridgeIds?, reqType: Int) {
        val ready = if ((networkType == "bidder")) {
            splashHandler?.isReady(bidToken)
        } else {
            splashHandler?.isReady
        }
        Logger.log(TAG, "${adParams.adType} load success, ids:$ids, reqType:$reqType isReady=$ready")
        getReady().set(true); getLoading().set(false); onAdReady()
    }

    override fun onShowFailed(ids: MBridgeIds?, message: String?) {
        onAdDisplayFail(306, message.orEmpty())
    }

    override fun onShowSuccessed(ids: MBridgeIds?) {
        Logger.log(TAG, "${adParams.adType} show success, ids:$ids")
        adInfo.setAdSource(this)
        getListener()?.onAdShown(adInfo)

        Logger.log(TAG, "revenue ${getRevenue()} USD")
    }

    override fun onZoomOutPlayFinish(ids: MBridgeIds?) {
    }

    override fun onZoomOutPlayStart(ids: MBridgeIds?) {
    }

    override fun show(config: AdConfig, context: Context?) {
        this.adConfig = config
        Logger.log(TAG, "unitId=${getUnitId()} adType=${adParams.adType} zoneId=$zoneId start showAd")

        try {
            if (context is Activity) {
                val isReady = if ((networkType == "bidder")) {
                    splashHandler?.isReady(bidToken)
                } else {
                    splashHandler?.isReady
                }
                if (isReady == true) {
                    getReady().set(false)

                    bidResponse?.let {
                        Logger.log(TAG, "unitId=${getUnitId()} adType=${adParams.adType} zoneId=$zoneId bid feedback-${config.describe()}")
                        it.sendWinNotice(context)
                    }

                    val container = FrameLayout(context)
                    val offsetY = ScreenUtils.getSystemDimensionPixelSize()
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


                    if ((networkType == "bidder")) splashHandler?.show(container, bidToken)
                    else splashHandler?.show(container)
                    return
                } else {
                    Logger.log(TAG, "${adParams.adType} showAd: ad is not ready")
                }
            } else {
                Logger.log(TAG, "${adParams.adType} showAd: context is not an activity")
            }
        } catch (e: Exception) {
            Logger.log(TAG, "${adParams.adType} showAd error: ${e.message}")
        }
        return
    }

    override fun setActive(active: Boolean) {
        Logger.log(TAG, "${adParams.adType} setActive $active zoneId=$zoneId")
    }

    override fun onError(code: String, msg: String) {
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
        private const val TAG = "[Mintegral]"
        private const val EXTRA_PLACEMENT_ID = "mintegral_placement_id"
    }
}
