/*
 * Sets up a background handler thread, private shared preferences and a ServerConfigFetcher in
 * start, stores a first-start timestamp if none is saved, and schedules one fetch 60 seconds
 * later. The fields are shared singleton state, so start must run before trackAttribution, which
 * otherwise only logs a warning. trackAttribution cancels the delayed fetch, hands the ad
 * attributes to the fetcher, and fetches at once when containsMarker accepts the ms value.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.TimeUnit
import unnamed.KeyedTransformer.transform

object AttributionManager3 {

    private var handlerThread: HandlerThread? = null
    private var prefs: SharedPreferences? = null
    private var handler: Handler? = null
    private var tracker: ServerConfigFetcher? = null
    /**
     * Evaluates to 60,000 ms, the delay used once in start.
     */
    private val delayMillis = TimeUnit.SECONDS.toMillis(60)

    /**
     * Runs once per start, since it never reposts itself.
     */
    private val periodicReport: Runnable = object : Runnable {
        override fun run() {
            Log.sink.debug(transform(""), transform(""))
            tracker?.startFetch()
        }
    }

    fun start(context: Context, listener: AttributionListener) {
        Log.sink.debug(transform(""), transform(""))
        handlerThread = HandlerThread(transform(""))
        handlerThread!!.start()

        handler = Handler(handlerThread!!.looper)
        val preferences =
            context.getSharedPreferences(PackageKeyCache.getCacheKey(transform("")), Context.MODE_PRIVATE)
        prefs = preferences
        tracker = ServerConfigFetcher(preferences, handler!!, listener)

        val installTimestamp: Long = prefs!!.getPreference(transform(""), 0L)
        // Writes only when nothing positive is stored, so the time of the first start survives
        // later starts.
        if (installTimestamp <= 0) {
            prefs!!.putPreference(transform(""), System.currentTimeMillis())
        }

        handler!!.postDelayed(periodicReport, delayMillis)
    }

    fun trackAttribution(attributionBuilder: AdCopy) {
        if (tracker == null) {
            Log.sink.warning(transform(""), transform(""))
            return
        }

        // Stops the pending delayed fetch from also firing once attribution data has arrived; it
        // has no effect if the fetch already ran.
        handler?.removeCallbacks(periodicReport)
        tracker!!.saveAttributes(
            attributionBuilder.ms,
            attributionBuilder.cam,
            attributionBuilder.adg,
            attributionBuilder.ads
        )

        if (tracker!!.containsMarker(attributionBuilder.ms)) {
            Log.sink.debug(transform(""), transform(""))
            tracker?.startFetch()
        }

    }
}
