package unnamed

import java.util.concurrent.CancellationException

// Returns the first cause that is not a cancellation, or this if there is none.
fun Throwable.unwrapCancellation(): Throwable {
    var cur: Throwable = this

    while (cur is CancellationException) {
        val parent = cur.cause
        // A cause that is itself would loop forever, so this is returned instead.
        if (cur == parent) return this

        cur = parent ?: return this
    }

    return cur
}
