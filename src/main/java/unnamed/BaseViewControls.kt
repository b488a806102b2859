/*
 * Runs the load and show flow for one ad unit and ad type. loadAd checks the network and the unit
 * id, then loadWithConfig takes the cached zone config, or asks AdSdk for one. checkAndLoad
 * applies the rule gates, keeps the supported network sources and hands them to a waterfall
 * SessionHost that it builds once. Source callbacks come back through the AdStateListener
 * overrides, which update the atomic flags and the AdListenerBean tracker and then forward to
 * adListener. isCallback is false for silent reloads (after a close or from the auto-load timer),
 * and then failures stay away from adListener.
 */
package unnamed

import android.content.Context
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Fields below hold per-unit state that the caller-facing pipeline methods and the source
 * callbacks share.
 */
class BaseViewControls(val unitId: String, val adType: String, val adListener: AdTrackingWrapper) : AdPipeline, AdStateListener {
    /**
     * Weak, so a held Activity can still be collected; set only in loadAd after its early checks,
     * and read when the waterfall is first built.
     */
    private var contextRef: WeakReference<Context>? = null
    /**
     * Built lazily on the first pass through checkAndLoad and then reused, so its parallel or
     * serial type is fixed from the rule seen at that moment.
     */
    private var waterfall: SessionHost? = null
    override var currentAdSource: AdSource? = null
    /**
     * Auto-load interval in seconds that is currently applied, where 0 means no timer;
     * updateAutoLoad compares against it so the timer is rebuilt only when the configured value
     * changes.
     */
    private var reqAutoTime = 0
    private var autoLoadJob: kotlinx.coroutines.Job? = null
    private var showJob: kotlinx.coroutines.Job? = null
    /**
     * Epoch millis of the last close; starting at 0 means the cooldown gate cannot block before
     * the first close.
     */
    private var lastCloseTime: Long = 0L
    private val waterfallTracker = AdListenerBean(unitId)
    /**
     * Overwritten at the start of every loadWithConfig, so a silent reload also silences the
     * callbacks of sources still in flight from an earlier caller load.
     */
    private val isCallback = AtomicBoolean(true)
    val isLoading = AtomicBoolean(false)
    private val isLoadSuccess = AtomicBoolean(false)
    val isShowing = AtomicBoolean(false)


    /**
     * With no cached config it only requests one and returns without loading. With an expired
     * config it requests a refresh but still loads at once with the stale config.
     */
    private fun loadWithConfig(loadFrom: String, silent: Boolean = false) {
        isCallback.set(!silent)

        val zoneConfig = AdSdk.instance.getAdInfo(unitId, adType)
        if (zoneConfig == null) {
            Logger.info(TAG, "Ad Config cache is empty, get Config from service")
            AdSdk.instance.requestAd(unitId, zoneConfig, true, loadFrom, this)
        } else {
            if (zoneConfig.isConfigExpired) {
                Logger.info(TAG, "call interface to get online configuration, update local cache")
                AdSdk.instance.requestAd(unitId, zoneConfig, false, loadFrom, this)
            }

            checkAndLoad(zoneConfig, loadFrom)
        }
    }


    /**
     * The gates run in a fixed order: rule disabled (202), daily cap (203), close cooldown (205),
     * no sources (201), no supported network (204), waterfall still running (206). Each failure
     * clears isLoading and, only when isCallback is true, dismisses the AdRetry dialog and reports
     * the error. updateAutoLoad and trackLoad run only after the first three gates pass.
     */
    private fun checkAndLoad(zoneConfig: ZoneConfig, loadFrom: String) {
        val rule = zoneConfig.adRule

        // 是否开启
        if (rule != null && !rule.status) {
            Logger.warn(TAG, "ad is closed, id:$unitId, adType:$adType")
            if (isCallback.get()) {
                isLoading.set(false)
                AdRetry.instance.dismissForLoadFail()
                adListener.onLoadFailed(createAdInfo("", ""), AdError(202, "Ad Is Offline"))
            }
            isLoading.set(false)
            return
        }

        // 每日最大展示次数
        val maxShowTimes = AdPrefs.getInt("req_max_t" + unitId, 0, true)
        // With no rule there is no daily limit. The count is the per-unit "req_max_t" value that
        // onShowSuccess increments.
        if (rule != null && maxShowTimes >= rule.reqMaxT) {
            Logger.warn(TAG, "ad showed is maximized daily")
            isLoading.set(false)
            if (isCallback.get()) {
                AdRetry.instance.dismissForLoadFail()
                adListener.onLoadFailed(
                    createAdInfo("", ""),
                    AdError(203, "Over Max Show Times")
                )
            }
            return
        }

        // 是否在冷却期
        val closeInterval = System.currentTimeMillis() - lastCloseTime
        // Example: reqCdT=30 and the ad closed 10 s ago gives 10000 < 30000, so the load is
        // refused with 205. With no rule the limit is 0 ms and never blocks.
        if (closeInterval < (rule?.reqCdT ?: 0) * 1000) {
            Logger.warn(TAG, "req_cd_t=" + rule?.reqCdT + " closeInternal continue...")
            isLoading.set(false)
            if (isCallback.get()) {
                AdRetry.instance.dismissForLoadFail()
                adListener.onLoadFailed(
                    createAdInfo("", ""),
                    AdError(205, "Ad During CD Time")
                )
            }
            return
        }

        updateAutoLoad(zoneConfig)
        trackLoad(loadFrom)
        Logger.info(
            TAG,
            "startLoadAd unitId=$unitId adType=$adType isCallback:${isCallback.get()} isLoading=${isLoading.get()}"
        )

        // 是否有可用源
        if (zoneConfig.adRequestBuilders.isEmpty()) {
            Logger.warn(TAG, "$adType AD loadAd, Ad Config Is Empty, isCallback:${isCallback.get()}")
            if (isCallback.get()) {
                isLoading.set(false)
                AdRetry.instance.dismissForLoadFail()
                adListener.onLoadFailed(
                    AdInfo(zoneConfig.adUnitId, zoneConfig.adType),
                    AdError(201, "Ad Config Is Empty")
                )
            }
            return
        }

        // 获取可用源
        var totalAdSources = 0
        val zones: MutableList<AdRequestBuilder> = mutableListOf()
        for (zone in zoneConfig.adRequestBuilders) {
            // A source is kept only when its platform passes both PlatformSupport checks; skipped
            // sources add nothing to the total.
            if (!PlatformSupport.isEligibleForTactic(zone.networkCode, zone.networkType)) {
                Logger.info(TAG, "Unsupported advertising platforms[${zone.networkCode}]")
                continue
            }
            if (!PlatformSupport.supportsAdType(zoneConfig.adType, zone.networkCode)) {
                Logger.info(TAG, "Unsupported ad type:[${zoneConfig.adType}]")
                continue
            }

            totalAdSources += zone.zoneFloorPrices.size

            zones.add(zone)
        }

        // 是否有可用平台
        if (zones.isEmpty()) {
            Logger.info(TAG, "$adType AD loadAd, Network Adapter Is Null, isCallback:${isCallback.get()}")
            if (isCallback.get()) {
                isLoading.set(false)
                AdRetry.instance.dismissForLoadFail()
                adListener.onLoadFailed(
                    AdInfo(zoneConfig.adUnitId, zoneConfig.adType),
                    AdError(204, "Network Adapter Is Null")
                )
            }
            return
        }

        // 瀑布流是否在执行
        if (this@BaseViewControls.waterfallTracker.isPending()) {
            LogUtil.log(StringBuilder(), this.adType, " ad is still requested", Logger, TAG)
            if (isCallback.get()) {
                isLoading.set(false)
                AdRetry.instance.dismissForLoadFail()
                adListener.onLoadFailed(
                    AdInfo(zoneConfig.adUnitId, zoneConfig.adType),
                    AdError(206, "Waterfall Is Not Finish")
                )
            }
            return
        }
        // Reset before dispatch so the new run's success and failure callbacks are counted against
        // the new total.
        waterfallTracker.resetWithCount(totalAdSources)

        Logger.info(TAG, "startLoadAd unitId=$unitId adType=$adType totalZoneIdSize=$totalAdSources")

        if (waterfall == null) {
            // Parallel only when a rule exists and asks for it; with no rule the waterfall is
            // serial.
            val isParallel = rule != null && rule.requestParallel
            val waterfallType = if (isParallel) "parallel" else "serial"
            val adSourceBean = AdSourceBean(
                unitId,
                adType,
                waterfallType,
                adListener.adContainer,
                WeakReference(contextRef?.get()),
                this
            )
            waterfall = TacticsStrategySelector.instance.select(adSourceBean)
        }


        // Returns after the tracker reset and without any callback, so the caller gets no result
        // for this load while an ad is showing.
        if (isShowing.get()) {
            isLoading.set(false)
            LogUtil.log(StringBuilder(), this.adType, " ad loop load， ad is showing", Logger, TAG)
            return
        }

        // waterfall is non-null here because the block above assigns it when it was null.
        waterfall!!.dispatch(isCallback.get(), loadFrom, zones, waterfallTracker)
    }


    /**
     * Reports the load with its origin tag: "0" for caller loads, "1" for the reload after a
     * close, "2" for the auto-load timer.
     */
    private fun trackLoad(loadFrom: String) {
        Log.d(TAG, "track load $adType ad, uAdId:$unitId")
        Tracker.reportEvent219(
            "adc_sdk_load",
            mutableMapOf("load_from" to loadFrom),
            unitId,
            adType
        )
    }


    /**
     * Example: reqAutoT=60 cancels any old timer and schedules a repeat every 60000 ms. A later
     * change to 0 cancels it and stores null, and an unchanged value leaves the running timer
     * alone.
     */
    private fun updateAutoLoad(zoneConfig: ZoneConfig) {
        val reqAutoTime1: Int = zoneConfig.adRule?.reqAutoT ?: 0

        if (this.reqAutoTime != reqAutoTime1) {
            this.reqAutoTime = reqAutoTime1
            Logger.info(TAG, "$adType ad start loop check ad is ready and load reqAutoTime=${this.reqAutoTime}s")

            autoLoadJob?.cancel()
            autoLoadJob = if (this.reqAutoTime > 0)
                scheduleAutoLoad(TimeUnit.SECONDS.toMillis(this.reqAutoTime.toLong()))
            else null

        }

    }


    /**
     * Reads the config again, so the unit id and type are null when no config is cached.
     */
    private fun createAdInfo(zoneId: String = "", networkType: String = ""): AdInfo {
        val zoneConfig = AdSdk.instance.getAdInfo(unitId, adType)
        return AdInfo(zoneConfig?.adUnitId, zoneConfig?.adType, zoneId, networkType)
    }


    // 显示广告
    override fun showAd(context: Context?, adConfig: AdConfig): Boolean {
        // Clears isLoadSuccess before trying the cache. currentAdSource is overwritten even with
        // null, so a failed show leaves cancelAd nothing to act on.
        Logger.info(TAG, "[showAd] $adType unitId=$unitId adConfig=$adConfig ${hashCode()}")

        isLoadSuccess.set(false)
        val cachedAd = waterfall?.obtainSession(true)

        val adSource = cachedAd?.getAdSource()
        this.currentAdSource = adSource

        if ((cachedAd != null) && (adSource != null)) {
            // Posted to the main thread; showCachedAd reads currentAdSource when it runs, so a
            // showAd call in between would change which source is shown.
            ThreadUtil.runOnMain {
                showCachedAd(adConfig, cachedAd, this, context)
            }
        } else {
            Logger.warn(TAG, "[showAd] $adType unitId=$unitId show error: cache is null")
            adListener.onShowFailed(AdInfo(this.unitId, this.adType), AdError(307, "AD Not Ready"))
        }

        // True only when a cached ad was found and its show posted.
        return (cachedAd != null) && (adSource != null)
    }


    // 加载广告
    override fun loadAd(context: Context?, adConfig: AdConfig) {
        // Registers this pipeline with AdSdk before any check, so registration happens even when
        // the load is refused below.
        Logger.info(TAG, "[loadAd] $adType unitId=$unitId isLoading=${isLoading.get()} ${hashCode()}")

        AdSdk.instance.registerTactics(unitId, this)


        // Network and empty-id failures are reported whatever isCallback holds, and they happen
        // before contextRef is stored.
        if (!NetworkUtils.isNetworkConnected()) {
            Logger.warn(TAG, "$adType AD loadAd uAdId=$unitId, Network is not connected")
            AdRetry.instance.dismissForLoadFail()
            adListener.onLoadFailed(
                AdInfo(this.unitId, this.adType),
                AdError(101, "Network Is Unavailable")
            )
            return
        }

        if (unitId.isEmpty()) {
            Logger.warn(TAG, "$adType AD loadAd uAdId=$unitId, UAdId is empty")
            AdRetry.instance.dismissForLoadFail()
            adListener.onLoadFailed(
                AdInfo(this.unitId, this.adType),
                AdError(102, "Ad Unitid Is Empty")
            )
            return
        }

        contextRef = WeakReference(context)

        Tracker.reportEvent219("adc_client_load", null, unitId, adType)

        if (isShowing.get()) {
            Logger.warn(TAG, "$adType AD loadAd uAdId=$unitId, AD is Showing")
            AdRetry.instance.dismissForLoadFail()
            adListener.onLoadFailed(
                AdInfo(this.unitId, this.adType),
                AdError(107, "Ad Is Showing")
            )
            return
        }

        // Set here and cleared on each gate failure, on onAdLoaded, on notifyError, or once
        // onLoadFinished sees every source finished.
        isLoading.set(true)
        loadWithConfig("0")
    }


    // 预加载之后直接显示
    override fun loadToShow(context: Context?, adConfig: AdConfig): Boolean {
        // Returns false when an ad was already ready and its show was started, and true when a
        // load was started instead.
        val ready = isReady()
        Logger.info(TAG, "[loadToShow] $adType unitId=$unitId isReady=$ready ${hashCode()}")
        if (ready) {
            this.showAd(context, adConfig)
            return false
        }

        // For these three types a loading dialog is shown; any dismissal reason other than "Show
        // Ad Dismiss" reports 109 to the caller. The dismissForLoadFail calls on load failure
        // paths close this dialog.
        if (adType == "splash" || adType == "interstitial" || adType == "reward") {
            AdRetry.instance.show(context, object : LoadingDialogCallback.Listener {
                override fun onDismissed(reason: String) {
                    Logger.info(TAG, "$adType unitId=$unitId LoadingDialogListener reason=$reason")
                    if (reason != "Show Ad Dismiss") {
                        adListener.onLoadFailed(
                            AdInfo(unitId, adType),
                            AdError(109, "Cancel LoadToShow")
                        )
                    }
                }
            })
        }

        this.loadAd(context, adConfig)
        return true
    }


    override fun getWaterfallAdSource(): AdSource? {
        return this.waterfall?.getComponentName()
    }

    override fun isReady(): Boolean {
        // Not ready while no waterfall exists yet.
        return this.waterfall?.isOpen() ?: false
    }

    override fun getWaterfallType(): String {
        // The fallback matches the serial default that checkAndLoad picks when a rule does not ask
        // for parallel.
        return this.waterfall?.getTag() ?: "serial"
    }

    override fun cancelAd() {
        // Marks the source of the last showAd inactive; the 5-minute job in onAdShown sets it
        // active again.
        this.currentAdSource?.setActive(false)
    }


    override fun onLoadFinished() {
        Logger.info(
            TAG,
            "$adType unitId=$unitId onWaterfallEnd isLoadFinish=${this@BaseViewControls.waterfallTracker.checkAllFinished()}"
        )
        // isLoading is cleared only when the tracker reports that every expected source has
        // finished.
        if (this@BaseViewControls.waterfallTracker.checkAllFinished()) {
            this@BaseViewControls.isLoading.set(false)
        }
    }


    override fun onAdShown(ad: AdInfo) {
        Logger.info(TAG, "[216-onShowSuccess] unitId=" + this.unitId + " adType=" + this.adType)
        // Adds one to the per-unit show counter that checkAndLoad compares against reqMaxT.
        val maxShowTimes = AdPrefs.getInt("req_max_t" + this.unitId, 0, true)
        AdPrefs.putValue("req_max_t" + this.unitId, maxShowTimes + 1, true)

        this@BaseViewControls.isShowing.set(true)

        // Cancels any earlier timer so only one runs. If no close arrives within 5 minutes, it
        // reactivates the source and clears isShowing so loads are no longer refused with 107.
        this.showJob?.cancel()
        this.showJob =
            TaskScheduler.scheduleDelayed(
                TaskScheduler.scheduler(),
                TimeUnit.MINUTES.toMillis(5),
                0,
                false
            ) {
                currentAdSource?.setActive(true)
                this@BaseViewControls.isShowing.set(false)
            }

        this@BaseViewControls.adListener.onShowSuccess(ad)
    }


    override fun onAdShowFailed(ad: AdInfo, error: AdError) {
        Logger.info(TAG, "[216-onShowFailed] unitId=" + this.unitId + " adType=" + this.adType)
        this@BaseViewControls.adListener.onShowFailed(ad, error)
    }


    override fun onAdClosed(ad: AdInfo) {
        Logger.info(
            TAG,
            "[216-onClose] unitId=" + this.unitId + " adType=" + this.adType + " showJob=" + this.showJob
        )
        // Stops the 5-minute fallback; lastCloseTime starts the cooldown window that checkAndLoad
        // checks.
        this.showJob?.cancel()
        this.lastCloseTime = System.currentTimeMillis()
        this@BaseViewControls.isShowing.set(false)
        this@BaseViewControls.adListener.onClose(ad)

        val zoneConfig = AdSdk.instance.getAdInfo(this.unitId, this.adType)
        if (zoneConfig != null) {
            val rule = zoneConfig.adRule
            // Non-banner units with reqAfterCls reload silently, so gate failures from this reload
            // are not reported.
            if (rule != null && rule.reqAfterCls && adType != "banner") {
                LogUtil.log(StringBuilder(), this.adType, " ad close and load", Logger, TAG)
                this.loadWithConfig("1", true)
            }
        }
    }


    override fun onAdLoadFailed(ad: AdInfo, error: AdError) {
        val zoneId = ad.getAdId()
        Logger.info(
            TAG,
            "[216-onLoadFailed] unitId=${unitId} zondIe=${zoneId} adType=${adType} ad isCallback=${isCallback} error=${error}"
        )

        // Reports to the caller only when the tracker says this zone is done or every source is
        // done. The error is always replaced by 303, whatever the source returned.
        val isZoneFinished = this.waterfallTracker.onLoadFailed(zoneId)
        val isAllFinished = this.waterfallTracker.checkAllFinished()
        Logger.info(
            TAG,
            "unitId=$unitId zondIe=$zoneId adType=$adType loadFailFinish=$isZoneFinished allFinish=$isAllFinished isLoading=${isLoading.get()}"
        )

        if (isCallback.get()) {
            if (isZoneFinished || isAllFinished) {
                isLoading.set(false)
                adListener.onLoadFailed(
                    ad,
                    AdError(303, "AD Fill Failure")
                )
            }
        }
    }


    override fun onAdClicked(ad: AdInfo) {
        Logger.info(TAG, "[216-onAdClicked] unitId=" + this.unitId + " adType=" + this.adType)
        this@BaseViewControls.adListener.onAdClicked(ad)
    }


    override fun onAdVideoStarted(ad: AdInfo) {
        Logger.info(TAG, "[216-onVideoStarted] unitId=" + this.unitId + " adType=" + this.adType)
        this@BaseViewControls.adListener.onAdVideoStarted(ad)
    }


    override fun onAdCompleted(ad: AdInfo) {
        Logger.info(TAG, "[216-onVideoComplete] unitId=" + this.unitId + " adType=" + this.adType)
        this@BaseViewControls.adListener.onAdVideoComplete(ad)
    }


    override fun onAdRewarded(ad: AdInfo) {
        Logger.info(TAG, "[216-onRewarded] unitId=" + this.unitId + " adType=" + this.adType)
        this@BaseViewControls.adListener.onRewarded(ad)
    }


    override fun onAdLoaded(adSource: AdSource) {
        Logger.info(
            TAG,
            "[216-onLoadSuccess] unitId=${unitId} adType=${adType} zondId=${adSource.zoneId} networkType=${adSource.networkType} ad isCallback=${isCallback}"
        )
        // isLoading is cleared on the first success even while other sources in the waterfall may
        // still be pending.
        this.isLoading.set(false)
        this.isLoadSuccess.set(true)

        waterfallTracker.onLoadSuccess(adSource.zoneId)

        // The AdInfo carries the ids from the config plus the source that loaded.
        if (this@BaseViewControls.isCallback.get()) {
            val createAdInfo = this.createAdInfo("", "")
            createAdInfo.setAdSource(adSource)
            this@BaseViewControls.adListener.onLoadSuccess(createAdInfo)
        }
    }


    /**
     * Reports whatever isCallback holds and, unlike the gate failures, does not dismiss the
     * AdRetry dialog.
     */
    fun notifyError(adError: AdError) {
        adListener.onLoadFailed(
            AdInfo(unitId, adType),
            adError
        )
        isLoading.set(false)
    }


    fun onConfigLoaded(info: ZoneConfig, loadFrom: String) {
        // Runs the same gates and dispatch as a load that found a cached config.
        checkAndLoad(info, loadFrom)
    }


    /**
     * The first run comes after one full interval and then repeats each interval. A tick is
     * skipped while a load is in progress, and otherwise it reloads silently with origin "2".
     */
    private fun scheduleAutoLoad(timeInterval: Long): kotlinx.coroutines.Job {
        return TaskScheduler.scheduleRepeating(
            TaskScheduler.scheduler(),
            timeInterval,
            timeInterval,
            true
        ) {
            if (!isLoading.get()) {
                Logger.info(TAG, "[AutoLoad Check Cache] adType=$adType unitId=" + unitId)
                loadWithConfig("2", true)
            } else {
                Logger.info(
                    TAG,
                    "[AutoLoad Check Cache] unitId=$unitId isLoading=${isLoading.get()} continue..."
                )
            }
        }
    }


    fun resetLoading() {
        // Only clears the flag; the tracker and the waterfall are left unchanged.
        this.isLoading.set(false)
    }

    companion object {
        private const val TAG: String = "BaseViewControls"


        private fun showCachedAd(
            adConfig: AdConfig,
            cachedAd: CachedAd,
            cw: BaseViewControls,
            context: Context?
        ) {
            // Attaches the cached session's source to adConfig, but shows through
            // cw.currentAdSource, which showAd set from that same session.
            adConfig.setAdInfo(cachedAd.getAdSource())
            val currentAdSource = cw.currentAdSource
            currentAdSource?.show(adConfig, context)
        }
    }
}
