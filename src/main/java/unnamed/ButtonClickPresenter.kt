/*
 * Presents one decorated ad built from a DecData and the optional tracking info. It routes clicks
 * to the external link handler and the user event tracker. Lifecycle events go out on a shared
 * flow. All coroutine work, event emission included, runs in one scope on the main dispatcher, and
 * destroy cancels that scope. After destroy, later emissions never run. Content playback is
 * delegated to a stateful component that pause and resume stop and start, and the countdown state
 * comes from the indicator that reset restarts.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.CustomUserEventBuilderService.ClickEvents.ButtonInfo
import unnamed.CustomUserEventBuilderService.ClickEvents.ButtonInfo.ClickButtonType
import unnamed.CustomUserEventBuilderService.ClickEvents.ClickPosition
import unnamed.ResettablePlayer as TimerStateController

class ButtonClickPresenter(
    private val dec: DecData,
    trackingInfo: AdTrackingInfo?,
    index: Int,
    context: Context,
    customUserEventBuilderService: CustomUserEventBuilderService,
    private val externalLinkHandler: ExternalLinkHandler
) : DecoratedAd {
    private val scope: CoroutineScope = CoroutineScope(Schedulers.createScheduler().main)
    private val feedSource: TimerStateController = IndicatorFactory.create(index, scope)

    /**
     * Each optional tracking URL becomes a list that is empty when the URL is null, so the tracker
     * never receives null entries.
     */
    private val userEventTracker: UserEventTracker = UserEventTracker(
        customUserEventBuilderService,
        listOfNotNull(dec.ctaTrackingUrl),
        listOfNotNull(dec.impressionTrackingUrl),
        listOfNotNull(dec.skipToDECTrackingUrl)
    )

    /**
     * With no replay or buffer, an event emitted while nobody collects is dropped rather than
     * queued.
     */
    private val mutableEvents = MutableSharedFlow<TrackingEvent>()
    override val events: SharedFlow<TrackingEvent> = mutableEvents

    override val contentState: StateFlow<RenderedContent>
        get() = contentHolder.observeState()
    override val feed: StateFlow<TimerStateHolder.TimerState>
        get() = feedSource.state
    /**
     * True exactly when handleClick can act, since both depend on a non-null ctaUrl.
     */
    override val hasClickThroughUrl: Boolean = dec.ctaUrl != null
    override val headline: String? = dec.appIconUri
    override val description: String? = dec.appName
    override val footer: String? = dec.ctaText;

    /**
     * Emission is launched in the scope, so callers never suspend even while collectors are slow.
     */
    private fun emitEvent(event: TrackingEvent): Job = scope.launch {
        mutableEvents.emit(event)
    }

    /**
     * Declared after the contentState getter that reads it, which works because the getter only
     * runs after construction.
     */
    private val contentHolder: StatefulComponent = statefulComponent(
        initialState = trackingInfo?.resource,
        displayWidth = trackingInfo?.widthPx,
        displayHeight = trackingInfo?.heightPx,

        altText = trackingInfo?.title,
        scope = scope,
        context = context,
        cuebService = customUserEventBuilderService,
        externalLinkHandler = externalLinkHandler,
        null,
        null
    )

    override fun destroy() {
        scope.cancel()
        contentHolder.destroy()
    }

    override fun handleClick(clickPosition: ClickPosition) {
        // A null ctaUrl makes the click a no-op. Otherwise the position is recorded, the link is
        // opened and then ClickThrough is emitted, in that order.
        dec.ctaUrl?.let { clickUrl ->
            userEventTracker.setClickPosition(clickPosition)
            externalLinkHandler.open(clickUrl)
            emitEvent(TrackingEvent.ClickThrough)
        }
    }

    override fun trackButton(button: ButtonInfo) =
        userEventTracker.trackButton(button)

    override fun trackButtonType(type: ClickButtonType) =
        userEventTracker.trackButtonType(type)

    override fun onDisplayStarted() {
        userEventTracker.trackDisplayStarted()
        emitEvent(TrackingEvent.DisplayStarted)
    }

    override fun pauseContent() {
        contentHolder.stop()
    }

    override fun resumeContent() {
        contentHolder.start()
    }

    override fun reset() = feedSource.reset()

    override fun sendImpression() = userEventTracker.trackImpression()
}
