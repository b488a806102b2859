/*
 * Counts load callbacks for one unit id against an expected total and reports when a round is
 * done. resetWithCount sets the total and clears state, and setZones lists zones whose callbacks
 * are not counted. The success and failure callbacks then add to callbackTimes. Completion through
 * the failure path or checkAllFinished also needs markSmartWtfFinish to have been called after
 * setZones.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class AdListenerBean(private val unitId: String) {

    // 0: 空闲, 1: 等待中, 2: 完成
    private var loadState: Int = 0

    /**
     * Starts true, so before any setZones call only the count has to match.
     */
    private var smartWtfFinish: AtomicBoolean = AtomicBoolean(true)

    private var loadSuccessRounds = 0 // 记录此广告位有过几轮 load success

    private var count = 0

    private var callbackTimes = 0

    private var pendingCount = 0

    private var zoneIds: MutableList<String> = mutableListOf()

    /**
     * Replaces the zone list and clears the finish flag, which blocks failure-based completion
     * until markSmartWtfFinish.
     */
    fun setZones(smartWtfList: List<AdSource>) {
        zoneIds = smartWtfList.map { it.zoneId }.toMutableList()
        smartWtfFinish.set(false)
    }

    fun isPending(): Boolean {
        return loadState == 1
    }

    /**
     * A listed zone returns true at once without counting. For example, after resetWithCount(3) a
     * first success from another zone gives callbackTimes 1, which is at most 3 with rounds 0, so
     * it resets and returns true. Later successes return false, since rounds is now 1.
     */
    fun onLoadSuccess(zoneId: String): Boolean {
        if (zoneIds.contains(zoneId)) {
            Logger.log(SmartWtfConfig.tag(), "unitId=" + unitId + " zoneId=" + zoneId + " onLoadSuccess neglect")
            return true
        }

        ++callbackTimes
        if (loadState != 2) {
            loadState = 1
        }
        Logger.log(
            "BaseViewControls",
            "unitId=" + unitId + " onLoadSuccess: callbackTimes=" + callbackTimes + " count=" + count
        )

        // 仅第一轮且回调次数未超过 count 时，重置计数并标记完成
        if (loadSuccessRounds == 0 && callbackTimes <= count) {
            loadSuccessRounds++
            count = 0
            callbackTimes = 0
            loadState = 2
            return true
        }
        return false
    }

    /**
     * Unlike success, a listed zone still reaches the completion check. With count 2 and the flag
     * set, the second failure makes callbackTimes 2, which equals count, so it returns true.
     */
    fun onLoadFailed(zoneId: String): Boolean {
        if (zoneIds.contains(zoneId)) {
            Logger.log(
                SmartWtfConfig.tag(),
                "unitId=" + unitId + " zoneId=" + zoneId + " mSmartWtfFinish=" + smartWtfFinish.get() + " onLoadFailed neglect"
            )
        } else {
            ++callbackTimes
            if (loadState != 2) {
                loadState = 1
            }

            Logger.log(
                "BaseViewControls",
                "unitId=" + unitId + " onLoadFailed: callbackTimes=" + callbackTimes + " count=" + count + " mSmartWtfFinish=" + smartWtfFinish.get()
            )
        }

        if (loadSuccessRounds == 0 && callbackTimes == count && smartWtfFinish.get()) {
            count = 0
            callbackTimes = 0
            loadState = 2
            return true
        }
        return false
    }

    fun markSmartWtfFinish() {
        smartWtfFinish.set(true)
    }

    /**
     * Sets count to one more than what has arrived, for example 2 becomes 3, so exactly one more
     * callback completes the round.
     */
    fun setAllHadCacheFinish() {
        Logger.log("BaseViewControls", "unitId=" + unitId + " setAllHadCacheFinish")
        loadSuccessRounds = 0
        count = callbackTimes + 1
    }

    fun checkAllFinished(): Boolean {
        val allFinish =
            callbackTimes == count && smartWtfFinish.get()
        // The state becomes done whether or not allFinish is true.
        loadState = 2
        return allFinish
    }

    fun resetWithCount(count: Int) {
        this.count = count
        callbackTimes = 0
        pendingCount = 0
        loadSuccessRounds = 0
        loadState = 0
    }

    fun reduceCount(size: Int) {
        Logger.log(
            "BaseViewControls",
            "unitId=" + unitId + " filledAttenuation before: callbackTimes=" + callbackTimes + " count=" + count + " size=" + size
        )
        // Lowering count lets fewer failures meet the equality check; for example, count 5 with
        // size 2 becomes 3.
        count -= size
        Logger.log(
            "BaseViewControls",
            "unitId=" + unitId + " filledAttenuation: callbackTimes=" + callbackTimes + " count=" + count + " size=" + size
        )
    }
}
