/*
 * Records a first-launch timestamp in PrefsStore under a key from G.a and derives elapsed hours
 * and days from it with TimeUtil.
 */
package unnamed

import okio.internal.G

object InstallTimeInfo {
    fun hasLaunchTime(): Boolean {
        // A stored 0 counts as no launch time recorded, matching the check in getFirstLaunchTime.
        return PrefsStore.getLong(G.a("")) > 0
    }

    // Stores the current time on the first call and returns the stored time afterwards
    fun getFirstLaunchTime(): Long {
        // Only the first call with a zero stored value writes; later calls read the saved time
        // back.
        return if (PrefsStore.getLong(G.a("")) == 0L) {
            val currentTime = System.currentTimeMillis()
            PrefsStore.put(G.a(""), currentTime)
            currentTime
        } else {
            getLaunchTime()
        }
    }

    fun getInstallHours(): Int {
        val launchTime = PrefsStore.getLong(G.a(""))
        return TimeUtil.hoursSince(
            System.currentTimeMillis(),
            launchTime
        )
    }

    fun getInstallDays(): Int {
        val launchTime = PrefsStore.getLong(G.a(""))
        return TimeUtil.countDaysSinceActivation(
            System.currentTimeMillis(),
            launchTime
        )
    }

    fun getLaunchTime(): Long {
        return PrefsStore.getLong(G.a(""))
    }
}
