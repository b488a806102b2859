/*
 * Pairs a millisecond timestamp with a time zone. Equality, ordering and hashing all use the
 * timestamp shifted by the zone's raw offset. toString prints the unshifted millis as UTC
 * wall-clock time.
 */
package unnamed

import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/**
 * A timestamp corresponding to a given time zone.
 */
internal class ZonedTimestamp(timestampMillis: Long, val timezone: TimeZone) :
    Comparable<ZonedTimestamp> {

    /**
     * Built on the first toString call from millis in UTC, not from the timezone, and then reused.
     */
    private val calendar by lazy(LazyThreadSafetyMode.NONE) {
        val baseDateCal = Calendar.getInstance(UTC_ZONE)
        baseDateCal.setTimeInMillis(millis)
        baseDateCal
    }
    val millis: Long = timestampMillis
    private val offsetMinutes = timezone.rawOffset / 60000
    /**
     * With a raw offset of +3 hours, offsetMinutes is 180, so adjustedMillis is millis minus
     * 10,800,000. Raw offset leaves daylight saving out.
     */
    private val adjustedMillis: Long = timestampMillis - offsetMinutes * 60 * 1000

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZonedTimestamp) {
            return false
        }

        // Only adjustedMillis is compared, so the same instant in zones with different offsets is
        // not equal.
        if (adjustedMillis != other.adjustedMillis) {
            return false
        }

        return true
    }

    override fun compareTo(other: ZonedTimestamp): Int {
        return adjustedMillis.compareTo(other.adjustedMillis)
    }

    override fun hashCode(): Int {
        return adjustedMillis.hashCode()
    }

    override fun toString(): String {
        return format(calendar)
    }

    companion object {

        private val UTC_ZONE = SimpleTimeZone(0, "UTC")

        fun format(c: Calendar): String {
            // Calendar.MONTH counts from 0, hence the +1. Every field except the year is padded to
            // two digits, so month 3 prints as "03".
            return "${c.get(Calendar.YEAR)}-${
                (c.get(Calendar.MONTH) + 1).toString().padStart(2, '0')
            }-${
                c.get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0')
            } ${
                c.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0')
            }:${
                c.get(Calendar.MINUTE).toString().padStart(2, '0')
            }:${
                c.get(Calendar.SECOND).toString().padStart(2, '0')
            }"
        }
    }
}
