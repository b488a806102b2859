package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import okio.internal.EventTracker
import okio.internal.StringDecoder

/**
 * Manages the attribution data for the app.
 */
@SuppressLint("StaticFieldLeak")
object AttributionManager {
    private val attributionPending: AtomicBoolean = AtomicBoolean(false)
    private var pendingAttribution: AdCopy? = null
    private var appContext: Context? = null
    private var config: SdkConfig? = null
    private var dataProvider: EventTracker? = null
    private var loggingEnabled = false

    /**
     * Initializes the AttributionManager with the provided context and configuration.
     * Resubmits a pending attribution if one is waiting.
     * @param context The application context.
     * @param conf The SdkConfig object containing the configuration settings.
     * @param iDataProvided The EventTracker object providing the attribution and advertising IDs.
     */
    fun initialize(context: Context, conf: SdkConfig, iDataProvided: EventTracker,
            attributionListener: AttributionListener,) {
        this.appContext = context
        config = conf
        dataProvider = iDataProvided

        DebugLog.setEnabled(conf.isLogDebug || loggingEnabled)
        DebugLog.d(StringDecoder.decode(""),
            StringDecoder.decode("") + config + StringDecoder.decode("") + attributionPending.get() +
                    StringDecoder.decode("") + pendingAttribution,)

        AttributionManager3.start(context, attributionListener)

        if (pendingAttribution != null) {
            if (attributionPending.compareAndSet(true, false)) {
                submitAttribution(pendingAttribution!!)
            }
        }
    }

    /**
     * Submits an attribution event for the app.
     * If no context is available yet, the attribution is kept until [initialize] is called.
     * @param attributionBuilder The AdCopy object with the attribution data.
     */
    fun submitAttribution(attributionBuilder: AdCopy) {
        if (attributionBuilder.ms.isBlank()) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
            return
        }
        pendingAttribution = attributionBuilder
        attributionPending.set(true)
        DebugLog.d(StringDecoder.decode(""), StringDecoder.decode("") + attributionBuilder)


        if (appContext != null) {
            attributionPending.set(false)
            AttributionManager3.trackAttribution(attributionBuilder)
        } else {
            DebugLog.warn(StringDecoder.decode(""), StringDecoder.decode(""))
        }
    }

    /**
     * Returns the attribution ID for the app.
     * @return The attribution ID for the app.
     */
    fun getAttributionId(): String {
        return dataProvider?.let { AttributionManager2.instance.adid } ?: ""
    }

    /**
     * Returns the advertising ID for the app.
     * @return The advertising ID for the app.
     */
    fun getAdvertisingId(): String {
        return dataProvider?.let { DeviceIdentity.getOrFetchAdId(appContext!!) } ?: ""
    }

    /**
     * Returns the host from the configuration.
     * @return The configured host, or an empty string.
     */
    fun getConfigId(): String {
        return config?.host ?: ""
    }

    /**
     * Returns the data provider for the app.
     * @return The data provider for the app.
     */
    fun getDataProvider(): EventTracker? {
        return dataProvider
    }

    /**
     * Returns the application context for the AttributionManager.
     * @return The application context for the AttributionManager.
     */
    fun getAppContext(): Context? {
        return this.appContext
    }
}
