/*
 * Loads one ad unit's sources in four groups. Bidder and mediation zones load in parallel, smart
 * non-bidder zones go to a SmartWtfLoader, and the remaining non-bidder zones go to a serial
 * fallback loader. dispatch sorts the zones into these groups, skips loading any group that
 * already holds a ready ad, and passes the count of skipped sources to the shared AdListenerBean
 * through reduceCount. obtainSession later ranks every ready source by revenue to pick a winner.
 * The adapter listens to its own sources and forwards their callbacks to the bean's listener and
 * to the smart loader.
 */
package unnamed

import java.lang.ref.WeakReference

/**
 * Implements AdStateListener itself, so every source loaded in dispatch reports its load and show
 * events back to this adapter.
 */
class ParallelAdapter(bean: AdSourceBean) : BaseAdAdapter(bean), AdStateListener {
    private var adLoader: SmartWtfLoader? = null

    private val biddingSources = mutableListOf<AdSource>()
    private val mediationSources = mutableListOf<AdSource>()
    private val smartSources = mutableListOf<AdSource>()
    /**
     * The fallback gets its own bean from copyBean, with a new WeakReference to the same context
     * and the same listener.
     */
    private val fallback = SerialAdLoader(copyBean())

    /**
     * Picks by group priority, not price: mediation, then bidding, then smart, then fallback. A
     * ready mediation ad at 1.0 wins over a ready bidding ad at 4.0.
     */
    fun getBestReadyAd(): AdSource? {
        return mediationSources.firstOrNull { it.isReady }
            ?: biddingSources.firstOrNull { it.isReady }
            ?: smartSources.firstOrNull { it.isReady }
            ?: fallback.firstReadySource()
    }

    /**
     * True only if no ready source in mediation, bidding or fallback has an ecpm strictly above
     * target. Smart sources are not checked. With target 2.0, a ready bidder at exactly 2.0 still
     * gives true.
     */
    fun isBelowTarget(target: Float): Boolean {
        return !hasHigherEcpm(target, mediationSources) &&
                !hasHigherEcpm(target, biddingSources) &&
                !hasHigherEcpm(target, fallback.adSources)
    }

    /**
     * Keeps the input order and returns a new list, so callers can change the result without
     * touching the group lists.
     */
    private fun filterReady(sources: List<AdSource>): MutableList<AdSource> {
        val readyList = mutableListOf<AdSource>()
        for (adSource in sources) {
            if (adSource.isReady) {
                readyList.add(adSource)
            }
        }
        return readyList
    }

    override fun dispatch(
        inAppBidding: Boolean,
        loadFrom: String,
        list: List<AdRequestBuilder>,
        adListenerBean: AdListenerBean
    ) {
        Logger.log(TAG, "${getAdBean().getAdFormat()} ad uid:${getAdBean().getUnitId()}, start loadAd")
        // Only these two field lists are cleared here; the smart field list is replaced later,
        // after its sources are sorted.
        mediationSources.clear()
        biddingSources.clear()
        // This local shadows the smartSources field. Until the field is refilled below, the
        // unqualified name means this local.
        val smartSources = mutableListOf<AdSource>()
        var nonBidderCnt = 0
        val otherAdZones = mutableListOf<AdRequestBuilder>()
        // The rule comes from the first zone only and stays null for an empty list; it is passed
        // only to the smart loader.
        var rule: AdRule? = null
        for (adZone in list) {
            if (rule == null) {
                rule = adZone.adRule
            }
            // A zone with any other networkType is ignored and adds nothing to any group or count.
            when (adZone.networkType) {
                "bidder" -> {
                    biddingSources += adSourceList(getAdBean().getAdFormat(), getAdBean().getUnitId(), adZone)
                }

                "non-bidder" -> {
                    if (SmartWtfConfig.isSmartZone(adZone)) {
                        // smart-wtf
                        smartSources.addAll(adSourceList(getAdBean().getAdFormat(), getAdBean().getUnitId(), adZone))
                    } else {
                        // smart-wtf-v1
                        nonBidderCnt += adZone.zoneFloorPrices.size
                        otherAdZones.add(adZone)
                    }
                }

                "mediation" -> {
                    mediationSources += adSourceList(getAdBean().getAdFormat(), getAdBean().getUnitId(), adZone)
                }
            }
        }

        this.smartSources.clear()
        // The field holds the smart sources in ItemSorter's descending order, and the smart loader
        // receives them in that order.
        this.smartSources.addAll(ItemSorter.sortDescending(smartSources))

        mediationSources.forEach {
            Logger.log(
                TAG,
                "*** ${it.adType} ad - name:${it.sourceName} network_type:" +
                        "${it.networkType}, zoneid:${it.zoneId} ecpm:${it.localEcpm}"
            )
        }

        biddingSources.forEach {
            Logger.log(
                TAG,
                "*** ${it.adType} ad - name:${it.sourceName} network_type:" +
                        "${it.networkType}, zoneid:${it.zoneId} ecpm:${it.localEcpm}"
            )
        }

        this.smartSources.forEach {
            Logger.log(
                SmartWtfConfig.tag(),
                "*** ${it.adType} ad - name:${it.sourceName} network_type:" +
                        "${it.networkType}, zoneid:${it.zoneId} ecpm:${it.localEcpm}"
            )
        }

        // All smart sources are subtracted from the listener bean's count before loading, whatever
        // their ready state.
        if (this.smartSources.isNotEmpty()) {
            // The loader is created once and reused on later dispatch calls; it receives this
            // adapter and a copied bean.
            if (adLoader == null) {
                adLoader = SmartWtfLoader(getAdScope(), this, copyBean())
            }
            adListenerBean.reduceCount(this.smartSources.size)
            adLoader!!.load(loadFrom, rule, adListenerBean, this.smartSources)
        } else {
            Logger.log(SmartWtfConfig.tag(), "smart-wtf list is empty")
        }

        val medationCache: MutableList<AdSource> = filterReady(mediationSources)
        val biddingCache: MutableList<AdSource> = filterReady(biddingSources)

        // The else branch runs only when both mediation and bidding hold a ready ad. Otherwise
        // each group is handled on its own below.
        if (medationCache.isEmpty() || biddingCache.isEmpty()) {
            Logger.log(
                TAG, "${getAdBean().getAdFormat()} " +
                        "ad uid:${getAdBean().getUnitId()}, start to load ad mediation cache=${medationCache.size} bidder cache=${biddingCache.size}"
            )
            if (medationCache.isEmpty()) {
                Logger.log(
                    TAG,
                    "${getAdBean().getAdFormat()} unitId=${getAdBean().getUnitId()}, mediation list=${mediationSources.size}"
                )
                // Only sources that are not ready are given this adapter as listener and loaded;
                // ready ones are just logged.
                for (adSource in mediationSources) {
                    if (!adSource.isReady) {
                        adSource.setListener(this)
                        adSource.load(
                            getAdBean().getLoadConfig(),
                            getAdBean().getContextRef().get()
                        )
                    } else {
                        Logger.log(
                            TAG,
                            "mediation zoneId=${adSource.zoneId} adNotReady"
                        )
                    }
                }
            } else {
                Logger.log(
                    TAG,
                    "${getAdBean().getAdFormat()} unitId=${getAdBean().getUnitId()}, mediation cache=${medationCache.size}"
                )
                // The group already has a ready ad, so none of its sources load, and its whole
                // size is subtracted at once.
                adListenerBean.reduceCount(mediationSources.size)
            }
            if (biddingCache.isEmpty()) {
                Logger.log(
                    TAG,
                    "${getAdBean().getAdFormat()} unitId=${getAdBean().getUnitId()}, bidder list=${biddingSources.size}"
                )
                for (adSource in biddingSources) {
                    if (!adSource.isReady) {
                        adSource.setListener(this)
                        adSource.load(
                            getAdBean().getLoadConfig(),
                            getAdBean().getContextRef().get()
                        )
                    } else {
                        Logger.log(
                            TAG,
                            "bidder zoneId=${adSource.zoneId} adNotReady"
                        )
                    }
                }
            } else {
                Logger.log(
                    TAG,
                    "${getAdBean().getAdFormat()} unitId=${getAdBean().getUnitId()}, bidder cache=${biddingCache.size}"
                )
                adListenerBean.reduceCount(biddingSources.size)
            }
        } else {
            Logger.log(
                TAG, "${getAdBean().getAdFormat()} ad uid:${getAdBean().getUnitId()}" +
                        ", mediation and bidder all had cache: mediation cache=${medationCache.size} bidder cache=${biddingCache.size}"
            )
            // Neither group loads anything, so both sizes are subtracted together.
            adListenerBean.reduceCount(mediationSources.size + biddingSources.size)
            // Only when no zone is left for the fallback is loading marked finished here. The
            // first cached source is then reported, with mediation preferred over bidding.
            if (otherAdZones.isEmpty()) {
                adListenerBean.setAllHadCacheFinish()
                val adSource =
                    (medationCache.getOrNull(0) ?: biddingCache.getOrNull(0))
                Logger.log(
                    TAG,
                    "${getAdBean().getAdFormat()} ad uid:${getAdBean().getUnitId()}" +
                            ", all type had cache, continue... cache=${adSource} "
                )
                adSource?.let {
                    getAdBean().getListener()?.onAdLoaded(it)
                }
            }
        }
        // If the fallback's session has no source, it gets the other non-bidder zones to load.
        // Otherwise those zones are not loaded, and nonBidderCnt is subtracted instead.
        if (fallback.obtainSession(false).getAdSource() == null) {
            fallback.dispatch(inAppBidding, loadFrom, otherAdZones, adListenerBean)
        } else {
            Logger.log(
                TAG,
                "${getAdBean().getAdFormat()} ad uid:${getAdBean().getUnitId()}, non-bidder request list=${nonBidderCnt}"
            )
            adListenerBean.reduceCount(nonBidderCnt)
            // If everything is now finished, the listener is told, and the best ready ad is
            // reported by group priority.
            var cache = adListenerBean.checkAllFinished()

            if (cache) {
                getAdBean().getListener()?.onLoadFinished()
            }
            val bestReady = getBestReadyAd()
            if (cache && bestReady != null) {
                Logger.log(
                    TAG,
                    "${getAdBean().getAdFormat()} ad uid:${getAdBean().getUnitId()}, all type had cache, continue"
                )
                getAdBean().getListener()?.onAdLoaded(bestReady)
            }
        }
    }

    private fun hasReadyAd(sources: List<AdSource>) = sources.any { it.isReady }

    /**
     * Unlike isBelowTarget, this includes smart sources; any single ready source in any group
     * makes it true.
     */
    override fun isOpen(): Boolean {
        return hasReadyAd(mediationSources) ||
                hasReadyAd(biddingSources) ||
                hasReadyAd(smartSources) ||
                fallback.hasReadySource()
    }

    /**
     * Collects the ready sources of all four groups and sorts them by revenue, highest first. The
     * top one wins, the second is stored through setSecondBest, and with needReport every loser
     * gets onBidFail. With revenues 3, 5 and 1, the 5 wins, 3 becomes second best, and 3 and 1 are
     * reported as failed.
     */
    override fun obtainSession(needReport: Boolean): CachedAd {
        Logger.log(TAG, "${getAdName()} getBestAdSource start bidding")
        val bidding = mutableListOf<AdSource>()
        // priority
        val medationCache: MutableList<AdSource> = filterReady(mediationSources)
        val biddingCache: MutableList<AdSource> = filterReady(biddingSources)
        val smartCache: MutableList<AdSource> = filterReady(smartSources)
        val nonBidCache: MutableList<AdSource> = fallback.getReadySources(true).toMutableList()
        bidding.addAll(medationCache)
        bidding.addAll(smartCache)
        bidding.addAll(biddingCache)
        bidding.addAll(nonBidCache)
        Logger.log(TAG, "------------- bidding list ----------")
        for (adSource in bidding) {
            Logger.log(
                TAG,
                "${adSource.sourceName} ${adSource.networkType} zoneId=${adSource.zoneId} price=${adSource.getRevenue()}"
            )
        }
        Logger.log(TAG, "------------- bid result ----------")
        var curAd: AdSource? = null
        // Reset first, so an empty or single-entry ranking leaves no second best from an earlier
        // call.
        setSecondBest(null)
        for ((index, ad) in ItemSorter.sortByRevenueDescending(bidding).withIndex()) {
            if (index == 0) {
                Logger.log(
                    TAG,
                    "${ad.sourceName} - ${getAdName()} advertising bid was successful, zoneId=${ad.zoneId} price=${ad.getRevenue()}"
                )
                curAd = ad
            } else {
                if (index == 1) {
                    setSecondBest(ad)
                }
                // Index 0 always sets curAd before any later index, so in this branch only
                // needReport decides whether losses are reported.
                if (needReport && curAd != null) {
                    ad.onBidFail(
                        curAd, getComponentName()
                    )
                    Logger.log(
                        TAG,
                        "${ad.sourceName} - ${getAdName()} bid fail, zoneId=${ad.zoneId} price:${ad.getRevenue()}"
                    )
                    Logger.log(TAG, "=== ad=${ad.hashCode()}")
                }
            }
        }
        // curAd stays null when no source in any group is ready.
        return CachedAd(curAd, getRequestInfo())
    }

    /**
     * No action is taken here; dispatch checks for completion itself through checkAllFinished.
     */
    override fun onLoadFinished() {}

    companion object {
        private const val TAG = "ParallelAdapter"

        /**
         * Stops at the first ready source above target, so at most one log line is written per
         * list.
         */
        private fun hasHigherEcpm(target: Float, adSources: List<AdSource>): Boolean {
            return adSources.any { adSource ->
                if (adSource.isReady && adSource.getEcpm() > target) {
                    Logger.log(
                        SmartWtfConfig.tag(),
                        "[smart-wtf-v1] [live ad zoneId] [zoneId=${adSource.zoneId}-ecpm=${adSource.getEcpm()}] > targetEcpm=$target"
                    )
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * The copy holds a new WeakReference to whatever context is live now, or to null if it is
     * already gone. The listener comes from the constructor's bean.
     */
    private fun copyBean(): AdSourceBean {
        return AdSourceBean(
            getAdBean().getUnitId(),
            getAdBean().getAdFormat(),
            getAdBean().getType(),
            getAdBean().getLoadConfig(),
            WeakReference(getAdBean().getContextRef().get()),
            bean.getListener()
        )
    }

    /**
     * The smart loader learns of the result before the outer listener does; the loader may be
     * null, in which case only the listener is notified.
     */
    override fun onAdLoaded(adSource: AdSource) {
        adLoader?.onLoadSuccess(adSource)
        getAdBean().getListener()?.onAdLoaded(adSource)
    }

    /**
     * Failures follow the same order: the smart loader first, then the bean's listener.
     */
    override fun onAdLoadFailed(ad: AdInfo, error: AdError) {
        adLoader?.onLoadFailed(ad)
        getAdBean().getListener()?.onAdLoadFailed(ad, error)
    }

    /**
     * This and the show, complete, reward and close callbacks below only forward to the bean's
     * listener, if there is one.
     */
    override fun onAdClicked(ad: AdInfo) {
        getAdBean().getListener()?.onAdClicked(ad)
    }

    override fun onAdShown(ad: AdInfo) {
        getAdBean().getListener()?.onAdShown(ad)
    }

    override fun onAdCompleted(ad: AdInfo) {
        getAdBean().getListener()?.onAdCompleted(ad)
    }

    override fun onAdRewarded(ad: AdInfo) {
        getAdBean().getListener()?.onAdRewarded(ad)
    }

    override fun onAdClosed(ad: AdInfo) {
        getAdBean().getListener()?.onAdClosed(ad)
    }

    override fun onAdRevenuePaid(ad: AdInfo, map: Map<String, String>) {
        // Revenue is recorded here before the event is passed on to the listener.
        recordRevenue(map)
        getAdBean().getListener()?.onAdRevenuePaid(ad, map)
    }

    override fun onAdShowFailed(ad: AdInfo, error: AdError) {
        getAdBean().getListener()?.onAdShowFailed(ad, error)
    }
}
