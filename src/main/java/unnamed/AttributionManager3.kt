package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.TimeUnit

object AttributionManager3 {

    private var handlerThread: HandlerThread? = null
    private var prefs: SharedPreferences? = null
    private var handler: Handler? = null
    private var tracker: ServerConfigFetcher? = null
    private val delayMillis = TimeUnit.SECONDS.toMillis(60)

    private val periodicReport: Runnable = object : Runnable {
        override fun run() {
            Logger2.debug(transform(""), transform(""))
            tracker?.startFetch()
        }
    }

    fun start(context: Context, listener: AttributionListener) {
        Logger2.debug(transform(""), transform(""))
        handlerThread = HandlerThread(transform(""))
        handlerThread!!.start()

        handler = Handler(handlerThread!!.looper)
        val preferences =
            context.getSharedPreferences(PackageKeyCache.getCacheKey(transform("")), Context.MODE_PRIVATE)
        prefs = preferences
        tracker = ServerConfigFetcher(preferences, handler!!, listener)

        val installTimestamp: Long = getPreference(prefs!!, transform(""), 0L)
        if (installTimestamp <= 0) {
            putPreference(prefs!!, transform(""), System.currentTimeMillis())
        }

        handler!!.postDelayed(periodicReport, delayMillis)
    }

    fun trackAttribution(attributionBuilder: AdCopy) {
        if (tracker == null) {
            Logger2.warning(transform(""), transform(""))
            return
        }

        handler?.removeCallbacks(periodicReport)
        tracker!!.saveAttributes(
            attributionBuilder.title,
            attributionBuilder.body,
            attributionBuilder.ctaLabel,
            attributionBuilder.iconUrl
        )

        if (tracker!!.containsMarker(attributionBuilder.title)) {
            Logger2.debug(transform(""), transform(""))
            tracker?.startFetch()
        }

    }
}
