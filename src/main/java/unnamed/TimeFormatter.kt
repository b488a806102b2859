package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's date, the prefix of the ad preferences kept for one day (AdPrefs). */
object TimeFormatter {
    fun format(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
}
