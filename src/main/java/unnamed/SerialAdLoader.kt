/*
 * Loads ad sources for one ad unit one at a time and stops once any source is ready. dispatch
 * sorts request builders by network type into mediation, then bidder, then non-bidder sources. If
 * one of them is already ready, dispatch reports it; otherwise it starts loading from index 0.
 * Each load failure advances currentIndex and tries the next source, and each success is passed on
 * to listener. obtainSession ranks ready sources by revenue, returns the top one and stores the
 * runner-up.
 */
package unnamed

class SerialAdLoader(bean: AdSourceBean) : BaseAdAdapter(bean) , AdStateListener {
    /**
     * Load order for the current dispatch, rebuilt on every dispatch call; currentIndex points
     * into it.
     */
    val adSources: MutableList<AdSource> = ArrayList()
    private val loadedSources: MutableList<AdSource> = ArrayList()
    private var timeoutJob: kotlinx.coroutines.Job? = null
    /**
     * Reset to 0 before a fresh serial load and advanced only when a load fails.
     */
    private var currentIndex=0
    override fun isOpen() = getReadySources().isNotEmpty()

    override fun dispatch(isFirst: Boolean, loadFrom: String, list: MutableList<AdRequestBuilder>, adListenerBean: AdListenerBean) {
        Logger.log("SerialAdapter", bean.adFormat + " ad uid:" + bean.unitId + ", start loadAd pr=" + bean.type)
        adSources.clear()
        loadedSources.clear()
        val mediationSources: MutableList<AdSource> = ArrayList()
        val privateSources: MutableList<AdSource> = ArrayList()
        val otherSources: MutableList<AdSource> = ArrayList()
        for (requestBuilder in list) {
            // Builders with any other networkType add no sources.
            when (requestBuilder.networkType) {
                "non-bidder" -> {
                    otherSources.addAll(
                        adSourceList(
                            bean.adFormat,
                            bean.unitId,
                            requestBuilder
                        )
                    )
                }

                "bidder" -> {
                    privateSources.addAll(
                        adSourceList(
                            bean.adFormat,
                            bean.unitId,
                            requestBuilder
                        )
                    )
                }

                "mediation" -> {
                    mediationSources.addAll(
                        adSourceList(
                            bean.adFormat,
                            bean.unitId,
                            requestBuilder
                        )
                    )
                }
            }
        }
        if (mediationSources.isNotEmpty()) {
            adSources.addAll(mediationSources)
        }
        if (privateSources.isNotEmpty()) {
            adSources.addAll(privateSources)
        }
        // Non-bidder sources come last, ordered by ItemSorter.sortDescending; the mediation and
        // bidder groups keep builder order. For example, builders [non-bidder A, mediation B,
        // bidder C] give B's sources, then C's, then A's.
        adSources.addAll(ItemSorter.sortDescending(otherSources))
        for (source in adSources) {
            val builder = StringBuilder()
            builder.append("*** ")
                .append(source.adType)
                .append(" ad - name:")
                .append(source.sourceName)
                .append(" network_type:")
                .append(source.networkType)
                .append(", zoneid:")
                .append(source.zoneId)
                .append(" ecpm:")
                .append(source.ecpm)
            Logger.log("SerialAdapter", builder.toString())
        }
        notifyCacheOrLoad(isFirst, adListenerBean)
    }

    private fun notifyCacheOrLoad(isFirst: Boolean, listenerBean: AdListenerBean) {
        val readySources = getReadySources()
        if (readySources.isNotEmpty()) {
            Logger.log("SerialAdapter", "filledAttenuation cache size=" + readySources.size)
            // Passes the total number of sources, not the number that are ready.
            listenerBean.reduceCount(adSources.size)
            Logger.log("SerialAdapter", "ad had ready onLoadSuccess")
            // Only a first dispatch reports the already-ready source; later dispatches stay
            // silent.
            if (isFirst) {
                listener?.onAdLoaded(readySources[0])
            }
        } else {
            currentIndex = 0
            Logger.log("SerialAdapter", "start load ad")
            loadNext()
        }
    }

    override fun onAdLoaded(adSource: AdSource) {
        timeoutJob?.cancel()
        loadedSources.add(adSource)
        // A success does not call loadNext, so the serial chain stops here.
        listener?.onAdLoaded(adSource)
    }

    override fun onAdClicked(ad: AdInfo) {
        listener?.onAdClicked(ad)
    }

    override fun onAdExpired(ad: AdInfo) {
        listener?.onAdExpired(ad)
    }

    override fun onLoadFinished() {

    }

    override fun onAdClosed(ad: AdInfo) {
        listener?.onAdClosed(ad)
    }

    override fun onAdShown(ad: AdInfo) {
        listener?.onAdShown(ad)
    }

    override fun onAdCompleted(ad: AdInfo) {
        listener?.onAdCompleted(ad)
    }

    override fun onAdRewarded(ad: AdInfo) {
        listener?.onAdRewarded(ad)
    }

    override fun onAdShowFailed(ad: AdInfo, error: AdError) {
        listener?.onAdShowFailed(ad, error)
    }

    override fun onAdImpression(ad: AdInfo) {
        listener?.onAdImpression(ad)
    }

    override fun onAdRevenuePaid(ad: AdInfo, map: Map<String, String>) {
        // Revenue is recorded before the listener is notified.
        recordRevenue(map)
        listener?.onAdRevenuePaid(ad, map)
    }

    /**
     * Index 0 of the revenue-sorted ready list becomes the returned bid and index 1 goes to
     * setSecondBest. Every later entry is logged as a failed bid and, only when isFromTimeout is
     * true, told via onBidFail which source won. With no ready source the CachedAd holds a null
     * bid.
     */
    override fun obtainSession(isFromTimeout: Boolean): CachedAd {
        var bestBid: AdSource? = null
        val readySources: MutableList<AdSource> = getReadySources(true).toMutableList()
        val sortedList = ItemSorter.sortByRevenueDescending(readySources)
        Logger.log("SerialAdapter", "== cache size=" + sortedList.size + " ==")
        // Cleared first, so a runner-up from an earlier call cannot remain when fewer than two
        // sources are ready.
        setSecondBest(null)
        for (i in sortedList.indices) {
            val source = sortedList[i]
            if (i == 0) {
                bestBid = source
                if (isFromTimeout) {
                    Logger.log("SerialAdapter", source.sourceName + " - " + getAdName() + " advertising bid was successful, zoneId=" + source.zoneId + " revenue=" + source.getRevenue())
                }
            } else {
                if (i == 1) {
                    setSecondBest(source)
                }
                Logger.log("SerialAdapter", source.sourceName + " - " + getAdName() + " bid fail, zoneId=" + source.zoneId + " revenue:" + source.getRevenue())
                if (isFromTimeout) {
                    bestBid?.let {
                        source.onBidFail(it, null)
                    }
                }
            }
        }
        return CachedAd(bestBid, getRequestInfo())
    }

    private fun loadNext() {
        // Makes loadNext do nothing once any source is ready, even when a failure callback calls
        // it.
        if (getReadySources().isNotEmpty()) {
            Logger.log("SerialAdapter", "serial list had cache, load stop")
            return
        }
        if (currentIndex  < adSources.size) {
            val source = adSources[currentIndex]
            source.setListener(this)
            source.load(bean.loadConfig, bean.contextRef.get())
        } else {
            // Past the end of the list: every source was tried, so the chain ends with
            // onLoadFinished.
            Logger.log("SerialAdapter", "no next ad " + listener)
            listener?.onLoadFinished()
        }
    }

    override fun onAdLoadFailed(ad: AdInfo, error: AdError) {
        Logger.log("SerialAdapter", "start load next ad")
        timeoutJob?.cancel()
        // Advancing before loadNext skips the failed source; the listener hears about the failure
        // only after the next load has started.
        currentIndex++
        loadNext()
        listener?.onAdLoadFailed(ad, error)
    }

    fun hasReadySource(): Boolean {
        return adSources.any { it.isReady() }
    }

    fun firstReadySource(): AdSource? {
        return adSources.firstOrNull { it.isReady() }
    }

    /**
     * Keeps adSources order, so readySources[0] in notifyCacheOrLoad is the first ready source in
     * load order.
     */
    fun getReadySources(acceptNoDelay: Boolean = false): List<AdSource> {
        return adSources.filter { it.isReady() }
    }
}
