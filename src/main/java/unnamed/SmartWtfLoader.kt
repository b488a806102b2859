/*
 * Chooses and preloads ad sources for one unit from an ecpm-ordered list, starting at the first
 * source whose server ecpm is above the ecpm last shown on the page. load picks a start index,
 * then runs either v2 or v1. v2 walks forward through the remaining sources one load at a time. v1
 * loads only the start source, and only when it has no cache and parallelAdapter.isBelowTarget
 * accepts its ecpm. beginRequest, requestAdAt and stopRequest share the requesting flag,
 * requestingIndex and maxRequestIndex, while onLoadSuccess advances the walk and onLoadFailed ends
 * it.
 */
package unnamed

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Smart WTF 策略加载器。
 *
 * 依据排序后的 `smartWtfList`，基于页面 `lastDisplayEcpm` 选择最高可预取候选，
 * 并支持 v1/v2 两套策略模式，携带版本记录用于日志标记。
 */
internal class SmartWtfLoader(
    private val unitId: String,
    private val parallelAdapter: ParallelAdapter,
    private val tacticsBean: AdSourceBean,
) {

    /**
     * `smartWtfList` 下标游标。
     */
    private val requestingIndex = AtomicInteger(-1)

    /**
     * smart wtf list的预加载正在加载或者失败状态标记：true 正在加载 false 加载成功或失败
     */
    private val requesting = AtomicBoolean(false)
    /**
     * Set on every load call, even one that returns early. beginRequest hands it the zone list and
     * stopRequest tells it the chain finished.
     */
    private var adListener: AdListenerBean? = null

    /**
     * `smartWtfList` 数据源。
     */
    private var smartWtfList = CopyOnWriteArrayList<AdSource>()

    /**
     * 请求下标上限
     */
    private val maxRequestIndex = AtomicInteger(0)

    /**
     * 上次 v2 拉取时间
     */
    private var lastV2LoadTime = 0L

    /**
     * 直接触发 v2 的 loadFrom
     */
    private val hitLoadFroms = listOf("0", "1")

    /**
     * 2min判断
     */
    private val loadIntervalMillis = TimeUnit.MINUTES.toMillis(2)

    /**
     * 策略版本
     */
    private var strategyVersion: String = "v1"

    /**
     * 开始请求
     */
    private fun beginRequest(smartWTFList: List<AdSource>, requestIndex: Int) {
        // The flag is raised before requestAdAt so that load rejects re-entry and onLoadSuccess
        // keeps advancing. requestingIndex stays -1 until a source actually starts loading.
        requesting.set(true)
        requestingIndex.set(-1)
        adListener?.setZones(smartWTFList)
        requestAdAt(requestIndex)
    }

    /**
     * 挑选候选项
     */
    private fun pickSourceByIndex(requestIndex: Int): AdSource? {
        // Out-of-range indexes, including -1 from an empty list, return null at once.
        val curAdSource = if (requestIndex in 0..<smartWtfList.size) {
            // 合法位置
            smartWtfList.getOrNull(requestIndex)
        } else {
            // 非法位置
            return null
        }
        // The target is the source's own ecpm, not the localEcpm that calculateIndexByEcpm
        // compares. A null slot is logged and no source is picked.
        val targetEcpm: Float = curAdSource?.ecpm?.toFloat() ?: run {
            // curAdSource为null
            Logger.w(
                SmartWtfConfig.tag(),
                "[smart-wtf-$strategyVersion] [live ad zoneId] curAdSource is null " +
                        "requestIndex=" + requestIndex + " lastIndex=" + smartWtfList.lastIndex +
                        ", intercept..."
            )
            return null
        }
        // A source that already holds a ready ad is not reloaded, so v1 then starts nothing.
        val cache: Boolean = curAdSource.isReady
        if (cache) {
            // 存在缓存
            LogUtil.log(
                LogBuilder.newBuilder("[smart-wtf-"), strategyVersion,
                "] [live ad zoneId] targetEcpm has cache, intercept...",
                Logger, SmartWtfConfig.tag()
            )
            return null
        } else {
            // The candidate is returned only when parallelAdapter.isBelowTarget accepts its ecpm;
            // otherwise control falls through to the final log and null.
            if (parallelAdapter.isBelowTarget(targetEcpm)) {
                // ecpm是最高的
                LogUtil.log(
                    LogBuilder.newBuilder("[smart-wtf-"), strategyVersion,
                    "] [live ad zoneId] targetEcpm > all cache Pool",
                    Logger, SmartWtfConfig.tag()
                )
                return curAdSource
            }
        }
        LogUtil.log(
            LogBuilder.newBuilder("[smart-wtf-"), strategyVersion,
            "] [live ad zoneId] cache > targetEcpm, intercept...",
            Logger, SmartWtfConfig.tag()
        )
        return null
    }

    /**
     * v2触发判断
     */
    private fun shouldRunSmartWtfV2(loadType: String, lastV2LoadTimeMillis: Long): Boolean {
        Logger.i(
            SmartWtfConfig.tag(),
            LogBuilder.newBuilder("[smart-wtf-v2] unitId=").append(unitId).append(" loadFrom=").append(loadType)
                    .append(", lastV2LoadTimeMillis=").append(TimeFormatter.format(lastV2LoadTimeMillis)).toString(),
        )
        // 每条广告的页面展示广告 ecpm
        val lastDisplayEcpm = SmartWtfConfig.lastDisplayEcpm(unitId)
        // 每条广告的上两次页面展示广告 ecpm
        val twoTimesLastDisplayEcpm = SmartWtfConfig.twoTimeLastDisplayEcpm(unitId)
        Logger.i(
            SmartWtfConfig.tag(),
            LogBuilder.newBuilder("[smart-wtf-v2] unitId=").append(unitId).append(" lastEcpm=")
                .append(lastDisplayEcpm).append(" twoTimeLastEcpm=").append(twoTimesLastDisplayEcpm).toString(),
        )
        // 条件1：页面展示广告 ecpm 出现变化，刷新两次内 ecpm 值
        if (twoTimesLastDisplayEcpm > 0f && twoTimesLastDisplayEcpm != lastDisplayEcpm) {
            // Condition 1 holds when the ecpm stored from two displays back is positive and
            // differs from the latest, e.g. 2.0 vs 3.5. The stored value is then overwritten with
            // 3.5, so the same change does not trigger twice.
            LogUtil.log(
                LogBuilder.newBuilder("[smart-wtf-v2] unitId="), unitId,
                " hit ecpm changes shown in the last two times, reset TwoTimesLastDisplayEcpm",
                Logger,
                SmartWtfConfig.tag(),
            )
            // 重新设置上两次 ecpm 值
            SmartWtfConfig.resetTwoTimesLastDisplayEcpm(unitId, lastDisplayEcpm)
            // The conditions are checked in order and the first hit returns, so the later checks
            // are skipped.
            return true
        } else {
            LogUtil.log(
                LogBuilder.newBuilder("[smart-wtf-v2] unitId="), unitId, " ecpm not changes",
                Logger,
                SmartWtfConfig.tag(),
            )
        }
        // 条件2：loadFrom 命中
        if (loadType in hitLoadFroms) {
            Logger.i(
                SmartWtfConfig.tag(),
                LogBuilder.newBuilder("[smart-wtf-v2] unitId=").append(unitId).append(" hit loadFrom=")
                        .append(loadType).toString(),
            )
            return true
        }
        // 条件3：当前时间与上次 v2 加载时间超过 2min
        if (System.currentTimeMillis() - lastV2LoadTimeMillis > loadIntervalMillis) {
            // While lastV2LoadTime is still 0, the elapsed time is the whole current epoch time,
            // so this check passes on the first v2-eligible load.
            LogUtil.log(
                LogBuilder.newBuilder("[smart-wtf-v2] unitId="), unitId, " hit 2min load internal",
                Logger,
                SmartWtfConfig.tag(),
            )
            return true
        } else {
            LogUtil.log(
                LogBuilder.newBuilder("[smart-wtf-v2] unitId="), unitId, " load internal < 2min",
                Logger,
                SmartWtfConfig.tag(),
            )
        }
        LogUtil.log(
            LogBuilder.newBuilder("[smart-wtf-v2] unitId="), unitId,
            " trigger condition not met， isRunSmartWtfV2=false",
            Logger,
            SmartWtfConfig.tag(),
        )
        // Reached only when none of the three conditions hit; load then runs the v1 branch.
        return false
    }

    /**
     * 停止请求（请求或者失败）
     */
    private fun stopRequest() {
        // Parking the index at lastIndex and clearing requesting means a late onLoadSuccess
        // neither advances nor restarts the chain. Both listeners are notified on every stop,
        // whether the walk ran out or a load failed.
        requestingIndex.set(smartWtfList.lastIndex)
        requesting.set(false)
        adListener?.markSmartWtfFinish()
        tacticsBean.listener?.onLoadFinished()
    }

    /**
     * 请求广告
     *
     * 根据索引拉取指定广告源：
     * - 若索引超过上限或越界 -> 停止请求；
     * - 若该索引的 source 为空或已经缓存 -> 递归下一个索引；
     * - 否则设置 requestingIndex 并真正加载广告。
     *
     * @param index 待请求的下标
     */
    private fun requestAdAt(index: Int) {
        // For example, with maxRequestIndex 2 and five sources, index 3 stops the chain. In v1
        // maxRequestIndex equals the start index, so the first step past it stops.
        if (index > maxRequestIndex.get() || index !in 0..<smartWtfList.size) {
            Logger.i(
                SmartWtfConfig.tag(),
                LogBuilder.newBuilder("[smart-wtf-").append(strategyVersion).append("] mUnitId=").append(unitId)
                        .append(" index=").append(index).append(" length=").append(maxRequestIndex.get())
                        .append(", stop request ad...").toString(),
            )
            stopRequest()
            return
        }
        // 检查是否有缓存
        val lastSource = smartWtfList.getOrNull(index)
        // A null slot counts as having no cache, but the branch below still skips it.
        val hasCache: Boolean = lastSource?.isReady ?: false
        Logger.i(
            SmartWtfConfig.tag(),
            LogBuilder.newBuilder("[smart-wtf-").append(strategyVersion).append("] mUnitId=").append(unitId)
                    .append(" index=").append(index).append(" zoneId=").append(lastSource?.zoneId)
                    .append(" request ad, cache=").append(hasCache).toString(),
        )
        if (!hasCache && lastSource != null) {
            // The index is recorded before load so onLoadSuccess knows where to continue from.
            // parallelAdapter is installed as the source's listener for the result.
            requestingIndex.set(index)
            lastSource.setListener(parallelAdapter)
            lastSource.load(
                tacticsBean.loadConfig,
                tacticsBean.contextRef.get() as Context?,
            )
        } else {
            // Cached or null sources are skipped by recursing. Depth is bounded by the list size,
            // because the range check stops once the index leaves the list.
            requestAdAt(index + 1)
        }
    }

    /**
     * 依据传入的 `lastDisplayEcpm` 确定目标索引。
     */
    private fun calculateIndexByEcpm(lastDisplayEcpm: Float): Int {
        // The list is scanned in order for the first source whose localEcpm is strictly above
        // lastDisplayEcpm. With localEcpm [1, 3, 5], lastDisplayEcpm 2 gives index 1 and 3 gives
        // index 2.
        var requestIndex = smartWtfList.indexOfFirst { source ->
            Logger.i(
                SmartWtfConfig.tag(),
                "[smart-wtf] calculateUnitByEcpm, lastDisplayEcpm=$lastDisplayEcpm, [zoneId=" + source.zoneId + "-ecpm=" + source.ecpm + "-serverEcpm=" + source.localEcpm + "]",
            )
            // 服务器返回的 ecpm
            val ecpm = source.localEcpm.toFloat()
            // 若服务器返回的 ecpm 大于页面展示广告的 lastDisplayEcpm，则为目标广告单位
            ecpm > lastDisplayEcpm
        }
        Logger.i(SmartWtfConfig.tag(), "[smart-wtf] calculateUnitByEcpm, requestIndex=$requestIndex")
        // When nothing is higher, every localEcpm is at most lastDisplayEcpm, so for a non-empty
        // list the comparison below picks lastIndex. For example, [1, 3, 5] with 6 gives index 2,
        // and an empty list yields -1.
        if (requestIndex < 0) {
            // 找不到时，按首个 ecpm 决定取首个或末个
            val firstEcpm = smartWtfList.getOrNull(0)?.localEcpm?.toFloat() ?: 0f
            Logger.i(SmartWtfConfig.tag(), "[smart-wtf] calculateUnitByEcpm firstEcpm=$firstEcpm")
            if (lastDisplayEcpm < firstEcpm) {
                // lastDisplayEcpm < first
                requestIndex = 0
                Logger.i(SmartWtfConfig.tag(), "[smart-wtf] The ecpm lower than the wtf list, use first ecpm, requestIndex=$requestIndex")
            } else {
                // lastDisplayEcpm >= first
                requestIndex = this.smartWtfList.lastIndex
                Logger.i(SmartWtfConfig.tag(), "[smart-wtf] The ecpm higher than the wtf list, use last ecpm, requestIndex=$requestIndex")
            }
        }
        return requestIndex
    }

    /**
     * 广告加载失败回调，若失败的广告在当前列表中且正在请求则结束链路。
     */
    fun onLoadFailed(ad: AdInfo) {
        // Only failures of zones in the current list are acted on. Any one of them ends the whole
        // chain rather than skipping to the next source.
        val index = smartWtfList.indexOfFirst { source -> source.zoneId == ad.getAdId() }
        if (index >= 0) {
            Logger.i(
                SmartWtfConfig.tag(),
                LogBuilder.newBuilder("[smart-wtf-").append(strategyVersion).append("] mUnitId=").append(unitId)
                        .append(" zoneId=").append(ad.getAdId()).append(" mRequesting=").append(requesting.get())
                        .append(" load failed, stop request ad...").toString(),
            )
            if (requesting.get()) {
                stopRequest()
            }
        }
    }

    /**
     * 根据页面 ecpm 构建最佳的 smartWtf 列表并启动。
     *
     * @param adListenerBean 用于通知请求开始/结束的回调
     * @param smartWtfList 候选 `AdSource` 列表
     */
    fun load(loadFrom: String, adSwitcher: AdRule?, adListenerBean: AdListenerBean, smartWtfList: List<AdSource>) {
        // 每条广告的页面展示广告 ecpm
        val lastDisplayEcpm = SmartWtfConfig.lastDisplayEcpm(unitId)
        // The listener is stored before the guards, so it is replaced even when this call starts
        // nothing.
        this.adListener = adListenerBean
        Logger.i(
            SmartWtfConfig.tag(),
            LogBuilder.newBuilder("[load] mUnitId=").append(unitId).append(" lastDisplayEcpm=")
                .append(lastDisplayEcpm).toString(),
        )
        // Without a positive displayed ecpm there is nothing to compare against, so no request
        // starts.
        if (lastDisplayEcpm <= 0f) {
            Logger.i(
                SmartWtfConfig.tag(),
                LogBuilder.newBuilder("[load] mUnitId=").append(unitId).append(" lastDisplayEcpm=")
                        .append(lastDisplayEcpm).append(" intercept...").toString(),
            )
            return
        }
        // A running chain is never restarted or given a new list.
        if (requesting.get()) {
            LogUtil.log(
                LogBuilder.newBuilder("[smart-wtf] mUnitId="), unitId, " smartWTFList mRequesting intercept...",
                Logger,
                SmartWtfConfig.tag(),
            )
            return
        }
        // The field list is replaced only after both guards, so a running chain keeps its list.
        this.smartWtfList.clear()
        this.smartWtfList.addAll(smartWtfList)
        // 识别ad switch(v2|v1)
        val isMaxWtfStrategyV2 = adSwitcher?.maxWtfStrategy == 2
        // 根据页面展示广告 ecpm，找到第一个服务器 ecpm 大于页面 ecpm 的 wtf 缓存广告的索引
        // 从哪个ad source开始
        val requestIndex: Int = calculateIndexByEcpm(lastDisplayEcpm)
        // v2 needs both the switch value 2 and a trigger from shouldRunSmartWtfV2. The trigger
        // check may reset the stored two-times ecpm, and because of short-circuiting it runs only
        // when the switch is 2.
        if (isMaxWtfStrategyV2 && shouldRunSmartWtfV2(loadFrom, lastV2LoadTime)) {
            // 组装smartWtfList时携带策略版本
            strategyVersion = "v2"
            // The start time is recorded here and feeds the two-minute check on the next load.
            lastV2LoadTime = System.currentTimeMillis()
            // v2 lets the walk continue through to the end of the list.
            maxRequestIndex.set(this.smartWtfList.lastIndex)
            beginRequest(smartWtfList, requestIndex)
        } else {
            Logger.i(
                SmartWtfConfig.tag(),
                LogBuilder.newBuilder("[load] mUnitId=").append(unitId).append(" run v1 strategy")
                        .append(" isMaxWtfStrategyV2=").append(isMaxWtfStrategyV2).toString(),
            )
            // 组装smartWtfList时携带策略版本
            strategyVersion = "v1"
            // live预缓存
            pickSourceByIndex(requestIndex)?.run {
                Logger.i(
                    SmartWtfConfig.tag(),
                    LogBuilder.newBuilder("[smart-wtf-v1] mUnitId=").append(unitId)
                            .append(" request ad [smartWTFList][").append(sourceName).append('-').append(zoneId).append(']').toString(),
                )
                // v1 caps the walk at the start index, so only this source is loaded and its
                // success ends the chain.
                maxRequestIndex.set(requestIndex)
                beginRequest(smartWtfList, requestIndex)
            } ?: run {
                LogUtil.log(
                    LogBuilder.newBuilder("[smart-wtf-v1] mUnitId="), unitId, " intercept smartWTFList request",
                    Logger,
                    SmartWtfConfig.tag(),
                )
            }
        }
    }

    /**
     * 广告加载成功后驱动链路继续请求下一个候选。
     */
    fun onLoadSuccess(adSource: AdSource) {
        // Matching is by zoneId. A success advances only while requesting is set, and it moves to
        // the index after the one last started.
        val index = smartWtfList.indexOfFirst { source -> source.zoneId == adSource.zoneId }
        if (index >= 0) {
            Logger.i(
                SmartWtfConfig.tag(),
                LogBuilder.newBuilder("[smart-wtf-").append(strategyVersion).append("] mUnitId=").append(unitId)
                        .append(" zoneId=").append(adSource.zoneId).append(" mRequesting=").append(requesting.get())
                        .append(" loaded success").toString(),
            )
            if (requesting.get()) {
                requestAdAt(requestingIndex.get() + 1)
            }
        }
    }
}
