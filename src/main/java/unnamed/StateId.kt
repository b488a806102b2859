/*
 * Treats the first history entry's id as the current one, or -1 when the history is empty.
 */
package unnamed

fun StateHistory.getCurrentStateId(): Long {
    return if (entries.isEmpty()) {
        StateHistory.INVALID_STATE_ID
    } else {
        entries[0].id
    }
}

val StateHistory.Companion.INVALID_STATE_ID: Long
    get() = -1L
