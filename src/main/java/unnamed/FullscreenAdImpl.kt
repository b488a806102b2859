/*
 * Runs one fullscreen ad from load to teardown. load gives the bid JSON to an ad loader on a
 * main-dispatcher scope, and the loader calls back into createRenderer, which clears any earlier
 * ad and puts a new renderer, markup and show data into the shared adDataHolder. show later reads
 * that holder: it reports a not-loaded or already-displaying error through the show callback, or
 * else it watches the renderer's isEnabled flow and starts the renderer with the current
 * aggregated options. ShowEventListener carries renderer events back, and hideAd clears the
 * holder. Traces run from create to load, then from load to show.
 */
package unnamed

import android.content.Context
import com.moloco.sdk.internal.ortb.model.a
import com.moloco.sdk.internal.ortb.model.b
import com.moloco.sdk.internal.ortb.model.l
import com.moloco.sdk.internal.ortb.model.o
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.FullscreenAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.createAdInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class FullscreenAdImpl<T : AdShowListener>(
    private val context: Context,
    private val appLifecycleTrackerService: AppLifecycleTrackerService,
    private val customUserEventBuilderService: CustomUserEventBuilderService,
    private val adUnitId: String,
    private val persistentHttpRequest: WorkerFactory,
    private val externalLinkHandler: ExternalLinkHandler,
    private val generateAggregatedOptions: (l?) -> AggregatedOptions,
    private val adDataHolder: AdDataHolder<T>,
    private val adFormatType: AdFormatType,
    private val watermark: WebViewParams,
    private val adCreateLoadTimeoutManager: LoadTimeoutManager,
) : FullscreenAd<T>, FullscreenAdHandler {
    /**
     * Loading, showing and the isEnabled watcher all run in coroutines on this scope, so destroy
     * stops them together by cancelling it.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Schedulers.createScheduler().main)

    private var displayCallback: ((Boolean) -> Unit)? = null

    private val createToLoadTrace: EventBuilder =
        EventLogger.startTrace(eventName = TraceType.CreateToLoad.getEventName()).addParam(
            key = AnalyticsKey.AdType.getKey(),
            value = adFormatType.name.lowercase()
        )
    /**
     * This stays null until load runs, and show ends it only after that; before any load, the ?.
     * chain in show skips it.
     */
    private var loadToShowTrace: EventBuilder? = null
    /**
     * adHandler points at createRenderer, so every renderer the loader builds goes through this
     * class and ends up in adDataHolder.
     */
    private val adLoader = AdLoaderFactory.createAdLoader(
        scope = scope,
        adCreateLoadTimeoutManager = adCreateLoadTimeoutManager,
        adUnitId = adUnitId,
        adHandler = ::createRenderer,
        adFormatType = adFormatType
    )

    private var currentAdMarkup: a? = null
    /**
     * This starts from options generated for null. Each createRenderer replaces it with options
     * built from the bid, and show passes those to D9V48o.
     */
    private var aggregatedOptions = generateAggregatedOptions(null)

    fun setDisplayCallback(cb: ((Boolean) -> Unit)?) {
        displayCallback = cb
    }

    // Loads bid response for the ad which can be later shown by calling `show()` method.
    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        EventLogger.endTrace(trace = createToLoadTrace)
        loadToShowTrace = EventLogger.startTrace(eventName = TraceType.LoadToShow.getEventName())
        // load returns at once. The work runs later in adLoader.load on the scope, and it never
        // starts if destroy has already cancelled the scope.
        scope.launch {
            adLoader.load(bidResponseJson, listener)
        }
    }

    override fun setCreateAdObjectStartTime(startTime: Long) {
        adCreateLoadTimeoutManager.setCreateAdObjectStartTime(startTime)
    }

    override fun show(listener: T?) {
        loadToShowTrace?.addParam(
            key = AnalyticsKey.AdType.getKey(), value = adFormatType.name.lowercase()
        )?.let { trace ->
            EventLogger.endTrace(trace = trace)
        }
        EventLogger.log(
            event = ShowAdEvent(traceEvent = TraceEvent.ShowAdAttempt.getEventName()).addParam(
                key = AnalyticsKey.AdType.getKey(), value = adFormatType.name.lowercase()
            )
        )
        // The holder's show callback is replaced on every show. A null listener clears it, and
        // then the errors below reach no one.
        scope.launch {
            listener?.let {
                adDataHolder.setShowCallback(
                    AdShowDelegate<T>(
                        listener = it,
                        appLifecycleTrackerService = appLifecycleTrackerService,
                        customUserEventBuilderService = customUserEventBuilderService,
                        getAdDataLambda = { getAdData() },
                        getShowDataLambda = { getShowData() },
                        adFormatType = adFormatType,
                    )
                )
            } ?: adDataHolder.setShowCallback(null)

            val showCallback = adDataHolder.getShowCallback()
            val adRenderer = adDataHolder.getRenderer()

            // This fails when no renderer is stored (none created yet, or cleared by hideAd) or
            // when the loader reports that no ad is loaded.
            if (adRenderer == null || !isLoaded()) {
                showCallback?.onError(
                    ErrorFactory.create(
                        adUnitId = adUnitId,
                        type = MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED,
                        message = ShowErrorReason.AD_SHOW_ERROR_NOT_LOADED
                    )
                )
                return@launch
            }

            // When y().value is true, a repeated show is refused with an error and the running ad
            // is left alone.
            if (adRenderer.y().value) {
                showCallback?.onError(
                    ErrorFactory.create(
                        adUnitId = adUnitId,
                        type = MolocoAdError.ErrorType.AD_SHOW_ERROR_ALREADY_DISPLAYING,
                        message = ShowErrorReason.AD_SHOW_ERROR_ALREADY_DISPLAYING
                    )
                )
            } else {
                // launchShow comes before D9V48o, so the watcher is already waiting when the
                // renderer starts.
                launchShow(adView = adRenderer, showCallback = showCallback)
                adRenderer.D9V48o(aggregatedOptions, createShowCallbackFor(showCallback))
            }
        }
    }

    override fun destroy() {
        // The scope is cancelled first, then hideAd clears the holder. Because no reason is
        // passed, no error is sent; only onAdHidden fires, and only if y().value was true.
        scope.cancel()
        hideAd()
        displayCallback = null
    }

    fun getAdData(): o? = adDataHolder.getAdMarkup()

    fun getShowData(): ShowData? = adDataHolder.getShowData()

    fun getDisplayCallback(): ((Boolean) -> Unit)? = displayCallback

    fun getCreativeType(): CreativeType2? = adDataHolder.getRenderer()?.getCreativeType()

    fun getEnabledState(): Boolean? =
        adDataHolder.getRenderer()?.l()?.value

    override fun isLoaded(): Boolean = adLoader.isLoaded()

    fun launchShow(adView: FlagProvider, showCallback: ShowCallback?) {
        // Any earlier watcher is cancelled, so only one job turns isEnabled changes into success
        // and hidden callbacks.
        adDataHolder.getTimeoutJob()?.cancel()
        adDataHolder.setTimeoutJob(
            scope.launch {
                // Waits until the ad is displayed and then until it is closed.
                adView.isEnabled().first { it }
                showCallback?.onAdShowSuccess(createAdInfo(adUnitId))
                // onAdHidden needs a false value after the first true. Until then the job just
                // waits, unless hideAd or destroy cancels it.
                adView.isEnabled().first { !it }
                showCallback?.onAdHidden(createAdInfo(adUnitId))
            })
    }

    private fun hideAd(reason: InternalAdError? = null) {
        adDataHolder.getTimeoutJob()?.cancel()
        adDataHolder.setTimeoutJob(null)
        // This is read before destroy and setRenderer(null), because after those steps there is no
        // renderer left to ask.
        val sendEvent = adDataHolder.getRenderer()?.y()?.value == true

        adDataHolder.getRenderer()?.destroy()
        adDataHolder.setRenderer(null)

        val showCallback = adDataHolder.getShowCallback()
        adDataHolder.setShowCallback(null)
        // An error is sent only when a reason is given, as it is from onEvent. Example: onEvent
        // while y().value is true sends onError and then onAdHidden, in that order.
        showCallback?.takeIf { reason != null }?.onError(error = reason!!)
        showCallback?.takeIf { sendEvent }?.onAdHidden(createAdInfo(adUnitId))
        adDataHolder.setAdMarkup(null)
        adDataHolder.setShowData(null)
    }

    private fun createRenderer(bid: b): FullscreenRenderer {
        // Clearing first means a new bid destroys any renderer from an earlier load and drops its
        // show callback without sending an error.
        hideAd()
        aggregatedOptions = generateAggregatedOptions(bid.DAgsVC09()?.bsi())
        currentAdMarkup = bid.DAgsVC09()?.bsi()?.y7sP()
        return createAdRenderer(
            context = context,
            customUserEventBuilderService = customUserEventBuilderService,
            bid = bid,
            externalLinkHandler = externalLinkHandler,
            watermark = watermark
        ).also {
            adDataHolder.setRenderer(renderer = it)
            adDataHolder.setAdMarkup(bid.DAgsVC09()?.DAgsVC09())
            // ShowData is stored only when bid.bsi() is non-null; otherwise the holder keeps the
            // null that hideAd set.
            adDataHolder.setShowData(bid.bsi()?.let { ShowData(encodedAdm = bid.bsi()!!, encodedNurl = bid.D9V48o()) })
        }
    }

    fun createShowCallbackFor(showCallback: ShowCallback?): ShowEventListener = ShowEventListener(callback = showCallback)

    inner class ShowEventListener(
        private val callback: ShowCallback?,
    ) : ListenerMarker {
        override fun a(value: Boolean) {
            currentAdMarkup?.let { adMarkup ->
                if (adMarkup.eDa() && (value.not() || adMarkup.DAgsVC09())) {
                    adMarkup.bsi()?.let { persistentHttpRequest.send(it) }
                }
            }
            getDisplayCallback()?.invoke(value)
        }

        override fun onAdClicked() {
            callback?.onAdClicked(createAdInfo(adUnitId))
        }

        override fun onEvent(internalShowError: InternalError) {
            // Any renderer error ends the ad. hideAd destroys the renderer and reports
            // AD_SHOW_ERROR to whatever show callback the holder holds at that moment, which is
            // not necessarily this listener's callback.
            hideAd(reason = ErrorFactory.create(adUnitId = adUnitId, type = MolocoAdError.ErrorType.AD_SHOW_ERROR, error = internalShowError))
        }
    }

    /** The accessors that the SDK's decompiled lambdas of this class call. */
    companion object {
        fun getAdUnitId(ad: FullscreenAdImpl<*>): String = ad.adUnitId

        /**
         * This lets code outside the instance run createRenderer, with the same clearing of the
         * previous ad and reset of the aggregated options.
         */
        fun recreateXenossAd(ad: FullscreenAdImpl<*>, bid: b): FullscreenRenderer = ad.createRenderer(bid)
    }
}
