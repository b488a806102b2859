package unnamed

import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener

abstract class BigoAdAdapter<T : Ad>(
    params: AdParams2,
    name: String,
    adapterImpl: AdapterConfig
) : BaseAdapter(params, name, "32", adapterImpl),
    AdLoadListener<T> {

    var ad: T? = null

    private fun reportBidPrice() {
        ad?.bid?.let { bid ->
            val price = bid.price
            // Price is passed both raw and divided by 1000, e.g. 2500 becomes 2.5.
            reportPrice(price / 1000.0, price)
        }
    }

    override fun isAutoRefresh() = false

    /**
     * Treats a missing ad or unknown expiry as unavailable, not only an expired one.
     */
    override fun isAvailable(): Boolean = loaded.get() && ad?.isExpired == false

    fun onLoadSuccess() {
        AdLogger.log("[Bigo]", "onBigoLoadSuccess unitId=${adParams.unitId()} ${adParams.placementId()}")
        // The bid price is reported before the loaded flag flips, so notified listeners see it
        // already recorded.
        reportBidPrice()
        loaded.set(true)
        loading.set(false)
        notifyLoaded()
        notifyLoadListener()
    }

    fun onLoadFailed(bigoError: AdError) {
        val err = unnamed.AdError.error(bigoError)
        AdLogger.log("[Bigo]", "onBigoLoadFailed unitId=${adParams.unitId()} ${adParams.placementId()} error:${err}")

        this.loading.set(false)
        reportLoadError(err.code, err.error)
    }

    fun onShowFailed(bigoError: AdError) {
        val err = unnamed.AdError.error(bigoError)
        AdLogger.log("[Bigo]", "onBigoShowFailed, unitId=${adParams.unitId()} ${adParams.placementId()} error:${err}")
        // A failed show clears loaded so isAvailable reports false until another load.
        this.loaded.set(false)

        reportShowError(err.code.toString(), err.error)
        notifyShowFailed(err.code, err.error)
    }

    fun onClick() {
        AdLogger.log("[Bigo]", "onBigoClicked unitId=${adParams.unitId()} ${adParams.placementId()}")
        notifyClicked()
        adListener()?.onAdClicked(adInfo)
    }

    fun onClose() {
        AdLogger.log("[Bigo]", "onBigoClose unitId=${adParams.unitId()} ${adParams.placementId()}")
        this.showing.set(false)
        notifyClosed()
        adListener()?.onAdClosed(adInfo)
    }

    override fun onBidLost(winAdSource: AdSource, error: AdSource?) {
        val winEcpm = winAdSource.ecpm()
        val winName = winAdSource.name()
        ad?.bid?.let { bid ->
            AdLogger.log(
                "[Bigo]",
                "bidderFail-feedback: unitId=${unitId()} " +
                    "adType=${getAdType()} zoneId=${zoneId()} winEcpm=$winEcpm winName=$winName"
            )
            // Loss feedback is sent only when the loaded ad carries a bid; the base handler runs
            // either way.
            bid.notifyLoss(winEcpm, winName, 101)
        }
        super.onBidLost(winAdSource, error)
    }

    override fun onDestroy() {
        // Base teardown runs first, then the ad itself is destroyed.
        super.onDestroy()
        ad?.destroy()
    }
}
