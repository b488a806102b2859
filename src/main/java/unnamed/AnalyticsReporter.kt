package unnamed

import android.content.Context
import okio.internal.EventTracker

/** Analytics' side of the start: it learns the start-up check's outcome and starts only when allowed. */
object AnalyticsReporter {

    /** The outcome it was told, null before the start. */
    @Volatile
    var isReady: Boolean? = null
        private set

    @JvmStatic
    fun setReady(context: Context, ready: Boolean) {
        // Recorded even when false, so readers can tell a refused start from no start yet.
        isReady = ready
        if (ready) EventTracker.getInstance().init(context)
    }
}
