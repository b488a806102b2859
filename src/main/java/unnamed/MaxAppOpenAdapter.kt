package unnamed

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd

class MaxAppOpenAdapter(
  params: AdParams2,
  name: String,
  adapter: AdapterConfig
) : BaseAdAdapter(params, name, adapter), MaxAdListener {

  private var appOpenAd: MaxAppOpenAd? = null

  override fun destroy() {
    super.destroy()
    appOpenAd?.destroy()
  }

  override fun loadAd(context: Context?) {
    Logger.log("[Max]", "${adParams().adType()} start load, zoneId:${adParams().unitId()}" )

    if (context != null) {
      try {
        appOpenAd = MaxAppOpenAd(adParams().unitId(), context)
        loadingState().set(true)
        appOpenAd!!.setListener(this)
        val myZone = zoneId()
        val wtfEnabled = adParams().strategyConfig()?.isEnabled() ?: false
        SmartWtfConfig.configure(
          context = context,
          container = appOpenAd!!,
          loadZone = myZone,
          enabled = wtfEnabled
        )
        appOpenAd!!.loadAd()
      } catch (e: Exception) {
        val msg = e.message ?: "try catch error"
        notifyError(AdError(305, msg))
      }
    } else {
      Logger.log("[Max]", "${adParams().adType()} context is empty")
      notifyError(AdError(3078, "Activity Cannot Be Empty"))
    }
  }

  override fun showAd2(config: AdConfig, context: Context?): Boolean {
    super.showAd2(config, context)
    Logger.log(
      "[Max]",
      LogBuilder.newBuilder("unitId=").append(unitIdValue()).append(" adType=").append(adParams().adType()).append(" zoneId=").append(zoneId()).append(" start showAd").toString()
    )
    try {
      if (appOpenAd != null && appOpenAd!!.isReady()) {
        shownState().set(false)
        val placement = this.placementName()
        val resolvedPlacement = resolvePlacement(placement, context!!)
        if (this.placementName().length > 0) {
          appOpenAd!!.showAd(resolvedPlacement)
        } else {
          appOpenAd!!.showAd()
        }
        Logger.log("[Max]", "call adType=" + adParams().adType() + " showAd(" + resolvedPlacement + ")")
        return true
      } else {
        logNotReady("[Max]")
      }
    } catch (e: Exception) {
      logError("[Max]", e)
    }
    return false
  }

  override fun reloadAd(context: Context?) {
    super.reloadAd(context)
    appOpenAd?.loadAd()
  }

  override fun onAdDisplayed(maxAd: MaxAd) {
    Logger.log("[Max]", LogBuilder.newBuilder("onMaxAdDisplayed unitId=").append(adParams().unitId()).append(' ').append(adParams().adType()).toString())
    notifyDisplayed(maxAd)
    displayedState().set(true)
    val listener = adListener()
    listener?.onAdDisplayed(adInfo(), extras())
    trackRevenue("USD")
  }

  override fun onAdLoaded(maxAd: MaxAd) {
    if (appOpenAd == null || !appOpenAd!!.isReady()) {
      Logger.log("[Max]", adParams().adType() + " load success, but is not ready")
      reportError("307", "AD Not Ready")
      notifyLoadFailed(307, "AD Not Ready")
    } else {
      handleLoaded(maxAd)
    }
  }

  override fun onAdClicked(maxAd: MaxAd) {
    notifyClicked(maxAd)
  }

  override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
    handleDisplayFailed(maxAd, maxError)
  }

  override fun onAdHidden(maxAd: MaxAd) {
    handleHidden()
  }

  override fun onAdLoadFailed(unitId: String, maxError: MaxError) {
    handleLoadFailed(unitId, maxError)
  }
}
