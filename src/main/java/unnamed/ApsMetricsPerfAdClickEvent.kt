/*
 * Ad click funnel event that starts at its timestamp; equality, hashing and the string form use
 * only that timestamp.
 */
package unnamed

internal class ApsMetricsPerfAdClickEvent(
    private val timestamp: Long,
) : FunnelEvent(startTime = timestamp) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Other funnel event types are never equal to this one, even when they have the same start
        // time.
        if (other !is ApsMetricsPerfAdClickEvent) return false
        return timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        return timestamp.hashCode()
    }

    override fun toString(): String {
        return "ApsMetricsPerfAdClickEvent(timestamp=$timestamp)"
    }
}
