package unnamed

import android.app.Activity
import android.content.Context

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel

import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

import okio.internal.D
import okio.internal.F
import okio.internal.G
import okio.internal.e
import okio.internal.f
import okio.internal.l
import okio.internal.r
import okio.internal.y

class AttributionManager2 private constructor() {

    /** Media source as last received; a change of it triggers the listener broadcast. */
    private var rawMediaSource: String = ""
    var appToken: String = ""
        private set
    var eventToken: String = ""
        private set
    var campaign: String = ""
        private set
    var adjustId: String = ""
        private set

    /** Same value as [adjustId]. */
    val adid: String
        get() = adjustId
    var adGroup: String = ""
        private set
    var adSet: String = ""
        private set
    var clickLink: String = ""
        private set

    val mediaSource: String
        get() = rawMediaSource
            .removeSuffix(G.a(""))

    var organic: Boolean = false
        private set

    private val listeners: Lazy<CopyOnWriteArraySet<MediaSourceChangeListener>> =
        lazy {
            CopyOnWriteArraySet()
        }

    private var attributionSent: AtomicBoolean = AtomicBoolean(false)

    private val lifecycleCallbacks = ActivityTracker()

    private class ActivityTracker : ApplicationHolder.ActivityCallbacks() {
        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            super.onActivityPaused(activity)
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {
            super.onActivityStopped(activity)
        }
    }

    /** Returns the set of registered `MediaSourceChangeListener` instances. */
    private fun listenerSet(): CopyOnWriteArraySet<MediaSourceChangeListener> {
        return listeners.value
    }

    /**
     * Adds a `MediaSourceChangeListener` instance to the listener set.
     *
     * If `isSticky` is true and attribution data has already been applied,
     * the listener is notified immediately.
     *
     * @param insSourceListener - The listener to register.
     * @param isSticky          - If true, notify the listener at once when attribution data is already present.
     */
    fun addListener(insSourceListener: MediaSourceChangeListener, isSticky: Boolean) {
        listenerSet().add(insSourceListener)
        if (isSticky && attributionSent.get()) {
            insSourceListener.onMediaSourceChange()
        }
    }

    /**
     * Removes the `MediaSourceChangeListener` from the listener set.
     *
     * @param insSourceListener - The listener to remove.
     */
    fun removeListener(insSourceListener: MediaSourceChangeListener) {
        if (listenerSet().contains(insSourceListener))
            listenerSet().remove(insSourceListener)
    }

    /**
     * Applies incoming attribution data to the manager.
     *
     * @param attData - A `AdReportParams` instance containing the data to parse.
     */
    fun applyAttribution(attData: AdReportParams) {
        val newSource = attData.mediationSource
        val camp = attData.campaign
        val adgr = attData.adGroup
        val adse = attData.adSet
        val shouldPublish = newSource != rawMediaSource
        Log.LogSink.logInfo(G.a(""), G.a("") + mediaSource + G.a("") +
                newSource + G.a("") + attData)
        updateAttribution(
            newSource,
            adgr,
            camp,
            adse,
            adjustId,
            clickLink,
            attData.payload.toString(),
            shouldPublish
        )
        attributionSent.set(true)
    }

    private fun updateAttribution(
        mediaSource: String,
        adGroup: String,
        campaign: String,
        adSet: String,
        adjustId: String,
        clickLink: String,
        attribution: String,
        shouldPublish: Boolean
    ) {
        this.rawMediaSource = mediaSource
        this.adGroup = adGroup
        this.campaign = campaign
        this.adSet = adSet
        this.adjustId = adjustId
        this.clickLink = clickLink
        this.organic = isNonOrganicSource(rawMediaSource)
        val persister = PrefsStore.instance
        persister.put(F.a(), this.adjustId)
        persister.put(F.h(), this.rawMediaSource)
        persister.put(F.b(), this.adGroup)
        persister.put(F.e(), this.campaign)
        persister.put(F.c(), this.adSet)
        persister.put(F.f(), this.clickLink)
        persister.put(F.g(), this.organic)
        if (shouldPublish) {
            if (eventToken.isNotEmpty()) {
                Adjust.trackEvent(
                    AdjustEvent(eventToken).apply {
                        addCallbackParameter(r.d.d(), attribution)
                        addCallbackParameter(
                            G.a(""),
                            DeviceIdentity.instance.getOrFetchAdId(ApplicationHolder.application)
                        )
                    }
                )
            }
            Log.LogSink.logDebug(
                G.a(""),
                G.a("") + r.b.a()
            )
            y.b.a()
                .a(r.b.a(), attribution)
            Log.LogSink.logDebug(
                G.a(""),
                G.a("")
            )
            y.b.a()
                .a(G.a(""))
            ThreadUtil.runOnMainThread {
                this@AttributionManager2.listenerSet().forEach {
                    it.onMediaSourceChange()
                }
            }
        } else {
            Log.LogSink.logInfo(G.a(""), G.a(""))
        }
    }

    private fun isNonOrganicSource(mediaSource: String?): Boolean {
        if (mediaSource.isNullOrEmpty())
            return false
        else
            return !mediaSource.lowercase(Locale.ROOT).contains(l.c())
    }

    /**
     * Initializes the Adjust SDK and registers activity callbacks that resume and pause it.
     */
    fun initialize(context: Context) {
        f.a(context)
        e.a(context)
        AppIdentityProvider.getInstance().getConfig(context)
            ?.optJSONObject(G.a(""))
            ?.let {
                appToken = it.optString(l.a())
                eventToken = it.optString(l.b())
            }
        val adjustEnv =
            if (D.b.a().q())
                G.a("")
            else
                G.a("")
        Log.LogSink.logInfo(
            G.a(""),
            G.a("") + appToken + G.a("") + eventToken + G.a("") + adjustEnv
        )
        val config = AdjustConfig(
            context,
            appToken,
            adjustEnv
        )
        config.setLogLevel(if (D.b.a().q()) LogLevel.VERBOSE else LogLevel.SUPRESS)
        config.setPreinstallTrackingEnabled(true)
        config.setSendInBackground(true)
        config.setNeedsCost(true)
        config.setUrlStrategy(G.a(""))
        config.setFinalAttributionEnabled(true)
        Adjust.onCreate(config)
        Adjust.onResume()
        Registrar.register(lifecycleCallbacks)
        Log.LogSink.logInfo(G.a(""), G.a(""))
        AttributionManager.submitAttribution(
            AdCopy.Builder()
                .setTitle(rawMediaSource)
                .setBody(campaign)
                .setCtaLabel(adGroup)
                .setIconUrl(adSet)
                .build()
        )
    }

    /** Loads the stored attribution values. */
    fun restoreState(context: Context) {
        val persister = PrefsStore.instance
        this.clickLink = persister.getString(F.f())
        this.rawMediaSource = persister.getString(F.h())
        this.campaign = persister.getString(F.e())
        this.adjustId = persister.getString(F.a())
        this.adGroup = persister.getString(F.b())
        this.adSet = persister.getString(F.c())
        this.organic = persister.getBoolean(F.g())
        Log.LogSink.logInfo(
            G.a(""),
            G.a("") + rawMediaSource + G.a(
                ""
            ) + campaign + G.a("") + adjustId + G.a(
                ""
            ) + adGroup + G.a(
                ""
            ) + adSet + G.a(
                ""
            ) + clickLink + G.a(
                ""
            ) + organic
        )
    }

    /** Applies attribution values passed as separate fields. */
    fun applyRawAttribution(
        meS: String,
        camp: String,
        adjId: String,
        adgr: String,
        adse: String,
        cll: String,
        adjAtt: String
    ) {
        Log.LogSink.logInfo(G.a(""), G.a("") + adjAtt)
        this.updateAttribution(
            meS,
            adgr,
            camp,
            adse,
            adjId,
            cll,
            adjAtt,
            meS != rawMediaSource
        )
        attributionSent.set(true)
        AttributionManager.submitAttribution(
            AdCopy.Builder()
                .setTitle(mediaSource)
                .setBody(campaign)
                .setCtaLabel(adGroup)
                .setIconUrl(adSet)
                .build()
        )
    }

    companion object {

        val instance: AttributionManager2 by lazy {
            AttributionManager2()
        }

    }

}
