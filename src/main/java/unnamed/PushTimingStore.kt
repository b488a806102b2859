/*
 * Stores the current time per push index in preferences, reads it back with default 0, and tests
 * whether a timestamp falls on today's local date.
 */
package unnamed

import android.content.Context
import java.util.Calendar

object PushTimingStore {
    fun saveTimingPushMillis(context: Context, index: Int) {
        SharedPreferencesHelper.getDefaultInstance(context)
            .putLong("KEY_TIMING_PUSH_MILLIS_INDEX_${index}",System.currentTimeMillis())
    }

     fun isSameDay(timestamp: Long): Boolean {
        val calLog = Calendar.getInstance().apply {
            timeInMillis = timestamp
        }
        val calNow = Calendar.getInstance()
        // Year, month and day are all compared in the default time zone, so 23:59 yesterday and
        // 00:01 today differ.
        return calLog.get(Calendar.YEAR) == calNow.get(Calendar.YEAR) &&
                calLog.get(Calendar.MONTH) == calNow.get(Calendar.MONTH) &&
                calLog.get(Calendar.DAY_OF_MONTH) == calNow.get(Calendar.DAY_OF_MONTH)
    }

    fun getTimingPushMillis(context: Context, index: Int): Long {
        return SharedPreferencesHelper.getDefaultInstance(context)
            .getLong("KEY_TIMING_PUSH_MILLIS_INDEX_" + index, 0L)
    }

}
