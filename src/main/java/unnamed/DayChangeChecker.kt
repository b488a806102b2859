/*
 * Reports whether the calendar day-of-year has changed since the stored timestamp. A change stores
 * the current time, so a second call on the same day returns false. A null preferences object
 * always yields false. A missing value defaults to epoch 0, so the first call normally returns
 * true.
 */
package unnamed

import android.content.SharedPreferences
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object DayChangeChecker {
    private val ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1L)

    fun isNewDay(sp: SharedPreferences?): Boolean = if (sp == null) false else {
        val saved = sp.getPreference(KeyedTransformer.transform(""), 0L).toLong()
        val now = System.currentTimeMillis()
        val savedCal = Calendar.getInstance().apply { time = Date(saved) }
        val nowCal = Calendar.getInstance().apply { time = Date(now) }
        val isNextDay = savedCal[Calendar.DAY_OF_YEAR] != nowCal[Calendar.DAY_OF_YEAR]
        if (isNextDay) sp.putPreference(KeyedTransformer.transform(""), System.currentTimeMillis())
        isNextDay
    }
}
