/*
 * Connects the Bigo SDK's load and show callbacks to BaseAd's ready and loading flags and listener
 * events, for an ad of type T held in `ad`. A successful load records the bid price as revenue,
 * sets ready, clears loading and then notifies. Failures clear the matching flag before forwarding
 * the error. A lost auction is reported to the Bigo bid before base handling.
 */
package unnamed

import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener

abstract class BigoAdAdapter<T : Ad>(
    params: AdParams2,
    name: String,
    adapterImpl: AdapterConfig
) : BaseAd(params, name, "32", adapterImpl),
    AdLoadListener<T> {

    var ad: T? = null

    private fun reportBidPrice() {
        ad?.bid?.let { bid ->
            val price = bid.price
            // The price is passed both divided by 1000 and raw, e.g. 2.5 gives setRevenue(0.0025,
            // 2.5); with no bid, no revenue is set.
            setRevenue(price / 1000.0, price)
        }
    }

    override val isAutoRetry get() = false

    /**
     * A null ad gives false, since null == false is false, so the ready flag alone is never
     * enough.
     */
    override fun isReady(): Boolean = getReady().get() && ad?.isExpired == false

    fun onLoadSuccess() {
        Logger.log("[Bigo]", "onBigoLoadSuccess unitId=${adParams.unitId} $zoneId")
        reportBidPrice()
        // Flags are updated before onAdReady so listeners already see a ready, non-loading ad.
        getReady().set(true)
        getLoading().set(false)
        onAdReady()
        Logger.log("[Bigo]", "onBigoLoadSuccess notified zoneId=$zoneId")
    }

    fun onLoadFailed(bigoError: AdError) {
        val err = unnamed.AdError.fromBigoError(bigoError)
        Logger.log("[Bigo]", "onBigoLoadFailed unitId=${adParams.unitId} $zoneId error:${err}")

        this.getLoading().set(false)
        onAdLoadFail(err.code, err.error)
    }

    fun onShowFailed(bigoError: AdError) {
        val err = unnamed.AdError.fromBigoError(bigoError)
        Logger.log("[Bigo]", "onBigoShowFailed, unitId=${adParams.unitId} $zoneId error:${err}")
        // Clearing ready makes isReady return false after a show failure.
        this.getReady().set(false)

        // This class's onError only logs, so the real report goes through onAdDisplayFail.
        onError(err.code.toString(), err.error)
        onAdDisplayFail(err.code, err.error)
    }

    fun onClick() {
        Logger.log("[Bigo]", "onBigoClicked unitId=${adParams.unitId} $zoneId")
        adInfo.setAdSource(this)
        getListener()?.onAdClicked(adInfo)
    }

    fun onClose() {
        Logger.log("[Bigo]", "onBigoClose unitId=${adParams.unitId} $zoneId")
        this.getReady().set(false)
        adInfo.setAdSource(this)
        getListener()?.onAdClosed(adInfo)
    }

    override fun onBidFail(winAdSource: AdSource, error: AdSource?) {
        val winEcpm = winAdSource.ecpm
        val winName = winAdSource.sourceName
        // The loss notice is sent only when the ad has a bid; otherwise only base handling runs.
        ad?.bid?.let { bid ->
            Logger.log(
                "[Bigo]",
                "bidderFail-feedback: unitId=${getUnitId()} " +
                    "adType=${getAdType()} zoneId=${zoneId} winEcpm=$winEcpm winName=$winName"
            )
            bid.notifyLoss(winEcpm, winName, 101)
        }
        super.onBidFail(winAdSource, error)
    }

    override fun release() {
        super.release()
        ad?.destroy()
    }

    /**
     * Only logs and does not call the base implementation.
     */
    override fun setActive(active: Boolean) {
        Logger.log("[Bigo]", "${adParams.adType} setActive $active zoneId=$zoneId")
    }

    override fun onError(code: String, msg: String) {
        Logger.log("[Bigo]", "${adParams.adType} error code=$code msg=$msg zoneId=$zoneId")
    }

    override fun startLoading() {
        getLoading().set(true)
    }

    override fun onLoadTimeout() {
        getLoading().set(false)
    }
}
