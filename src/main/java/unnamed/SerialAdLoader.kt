package unnamed

class SerialAdLoader(bean: TacticsBean) : BaseAdAdapter2(bean) , AdListener2 {
    val adSources: MutableList<AdSource> = ArrayList()
    private val loadedSources: MutableList<AdSource> = ArrayList()
    private var timeoutJob: PublicJob? = null
    private var currentIndex=0
    override fun isReady() = getReadySources().isNotEmpty()

    override fun loadAd(isFirst: Boolean, loadFrom: String, list: MutableList<AdRequestBuilder>, adListenerBean: AdListenerBean) {
        LogUtil.log("SerialAdapter", bean.adType + " ad uid:" + bean.adUid + ", start loadAd pr=" + bean.priority)
        adSources.clear()
        loadedSources.clear()
        val mediationSources: MutableList<AdSource> = ArrayList()
        val privateSources: MutableList<AdSource> = ArrayList()
        val otherSources: MutableList<AdSource> = ArrayList()
        for (requestBuilder in list) {
            when (requestBuilder.type()) {
                "non-bidder" -> {
                    otherSources.addAll(
                        createSources(
                            bean.adType,
                            bean.adUid,
                            requestBuilder
                        )
                    )
                }

                "bidder" -> {
                    privateSources.addAll(
                        createSources(
                            bean.adType,
                            bean.adUid,
                            requestBuilder
                        )
                    )
                }

                "mediation" -> {
                    mediationSources.addAll(
                        createSources(
                            bean.adType,
                            bean.adUid,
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
        adSources.addAll(ItemSorter.instance.sortDescending(otherSources))
        for (source in adSources) {
            val builder = StringBuilder()
            builder.append("*** ")
                .append(source.adType)
                .append(" ad - name:")
                .append(source.name())
                .append(" network_type:")
                .append(source.networkType())
                .append(", zoneid:")
                .append(source.zoneId())
                .append(" ecpm:")
                .append(source.ecpm())
            LogUtil.log("SerialAdapter", builder.toString())
        }
        notifyCacheOrLoad(isFirst, adListenerBean)
    }

    private fun notifyCacheOrLoad(isFirst: Boolean, listenerBean: AdListenerBean) {
        val readySources = getReadySources()
        if (readySources.isNotEmpty()) {
            LogUtil.log("SerialAdapter", "filledAttenuation cache size=" + readySources.size)
            listenerBean.reduceCount(adSources.size)
            LogUtil.log("SerialAdapter", "ad had ready onLoadSuccess")
            if (isFirst) {
                listener?.onSourceLoaded(readySources[0])
            }
        } else {
            currentIndex = 0
            LogUtil.log("SerialAdapter", "start load ad")
            loadNext()
        }
    }

    override fun onSourceLoaded(adSource: AdSource) {
        timeoutJob?.cancel()
        loadedSources.add(adSource)
        listener?.onSourceLoaded(adSource)
    }

    override fun onAdClicked(ad: AdInfo) {
        listener?.onAdClicked(ad)
    }

    override fun onAdExpired(ad: AdInfo) {
        listener?.onAdExpired(ad)
    }

    override fun onAdCompleted() {

    }

    override fun onAdHidden(ad: AdInfo) {
        listener?.onAdHidden(ad)
    }

    override fun onAdShown(ad: AdInfo) {
        listener?.onAdShown(ad)
    }

    override fun onAdShowFailed(ad: AdInfo, error: AdError) {
        listener?.onAdShowFailed(ad, error)
    }

    override fun onAdImpression(ad: AdInfo) {
        listener?.onAdImpression(ad)
    }

    override fun onAdDataReceived(ad: AdInfo, map: Map<String, String>) {
        storeData(map)
        listener?.onAdDataReceived(ad, map)
    }

    override fun selectBestBid(isFromTimeout: Boolean): BidResult2 {
        var bestBid: AdSource? = null
        val readySources: MutableList<AdSource> = getReadySources(true).toMutableList()
        val sortedList = ItemSorter.instance.sortByRevenueDescending(readySources)
        LogUtil.log("SerialAdapter", "== cache size=" + sortedList.size + " ==")
        currentBid = null
        for (i in sortedList.indices) {
            val source = sortedList[i]
            if (i == 0) {
                bestBid = source
                if (isFromTimeout) {
                    LogUtil.log("SerialAdapter", source.name() + " - " + adLabel() + " advertising bid was successful, zoneId=" + source.zoneId() + " revenue=" + source.getRevenue())
                }
            } else {
                if (i == 1) {
                    currentBid = source
                }
                LogUtil.log("SerialAdapter", source.name() + " - " + adLabel() + " bid fail, zoneId=" + source.zoneId() + " revenue:" + source.getRevenue())
                if (isFromTimeout) {
                    bestBid?.let {
                        source.notifyLoss(it, null)
                    }
                }
            }
        }
        return BidResult2(bestBid, bidCount())
    }

    private fun loadNext() {
        if (getReadySources().isNotEmpty()) {
            LogUtil.log("SerialAdapter", "serial list had cache, load stop")
            return
        }
        if (currentIndex  < adSources.size) {
            val source = adSources[currentIndex]
            source.setListener(this)
            source.load(bean.requestBuilder, bean.contextProvider.get())
        } else {
            LogUtil.log("SerialAdapter", "no next ad " + listener)
            listener?.onAdCompleted()
        }
    }

    override fun onLoadFailed(ad: AdInfo, error: AdError) {
        LogUtil.log("SerialAdapter", "start load next ad")
        timeoutJob?.cancel()
        currentIndex++
        loadNext()
        listener?.onLoadFailed(ad, error)
    }

    fun hasReadySource(): Boolean {
        return adSources.any { it.isReady() }
    }

    fun firstReadySource(): AdSource? {
        return adSources.firstOrNull { it.isReady() }
    }

    fun getReadySources(acceptNoDelay: Boolean = false): List<AdSource> {
        return adSources.filter { it.isReady() }
    }
}
