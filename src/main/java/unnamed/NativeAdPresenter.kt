/*
 * Presents a native ad whose resource is loaded on a main-thread coroutine scope during init and
 * published through renderedAd. UI states go out through a shared flow. Clicks, whether through
 * onClick or interactions inside the loaded resource, record a position with the click tracker
 * before reporting Interacted. destroy cancels that scope, so later emit calls launch nothing that
 * runs.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.TimerStateHolder.TimerState
import unnamed.CustomUserEventBuilderService.ClickEvents
import unnamed.CustomUserEventBuilderService.ClickEvents.ButtonInfo

class NativeAdPresenter(private val companion: AdConfig2, timerDuration: Int, private val context: Context, private val customUserEventBuilderService: CustomUserEventBuilderService, private val externalLinkHandler: ExternalLinkHandler) : AdPresenter {
    private val scope = CoroutineScope(Schedulers.createScheduler().main)
    private val adController: ResettablePlayer = IndicatorFactory.create(timerDuration, scope)
    private var position: ClickEvents.ClickPosition = ClickPositionFactory.offsetInDp(Offset.Zero)

    private val eventTracker = ClickEventTracker(
        userEventBuilder = customUserEventBuilderService,
        encryptedKey = companion.encryptedKey(),
        customAdElements = companion.customAdElements()
    )
    /**
     * Default shared flow with no replay: a state emitted before anything collects, such as
     * Loading from onStart, is lost.
     */
    private val mutableState = MutableSharedFlow<AdUiState>()
    private val state: SharedFlow<AdUiState> = mutableState
    override fun uiStates() = state

    private var currentAd: ResourceHandle? = null
    /**
     * currentAd is still null here, so renderedAd starts as null until the launched load
     * completes.
     */
    private val mutableCurrentAd = MutableStateFlow(currentAd?.resource)
    private val adState = mutableCurrentAd
    override fun renderedAd() = adState

    init {
        scope.launch {
            setCurrentAd(
                AdResourceLoader.load(
                    resource = companion.resourceState(),
                    context = context,
                    userEventBuilder = customUserEventBuilderService,
                    linkHandler = externalLinkHandler,
                    unusedWidthDp = companion.adWidth(),
                    unusedHeightDp = companion.adHeight(),
                    onInteraction = {
                        eventTracker.trackPosition(position)
                        emit(AdUiState.Interacted)
                    },
                    onError = ::handleError
                )
            )
        }
    }

    fun setCurrentAd(ad: ResourceHandle?) {
        this.currentAd = ad
        mutableCurrentAd.value = ad?.resource
    }

    /**
     * Fixed at construction from whether a click URL exists, so isAdReady does not reflect whether
     * loading has finished.
     */
    private val hasAd = companion.clickUrl() != null

    /**
     * Each state is emitted from its own launched coroutine, so the caller never suspends.
     */
    private fun emit(uiState: AdUiState) = scope.launch { mutableState.emit(uiState) }

    override fun onStart() {
        eventTracker.start()
        emit(AdUiState.Loading)
    }

    override fun destroy() {
        // Cancelling first stops a pending load from setting a resource after it has been cleared
        // below.
        scope.cancel()
        currentAd?.destroy()
        setCurrentAd(null)
    }

    override fun onClick(position: ClickEvents.ClickPosition) {
        // Without a click URL a click is ignored: nothing is tracked, opened or emitted.
        companion.clickUrl()?.let { url ->
            eventTracker.trackPosition(position = position)
            externalLinkHandler.open(url)
            emit(AdUiState.Interacted)
        }
    }

    override fun updatePosition(position: ClickEvents.ClickPosition) {
        this.position = position
    }

    override fun timerState(): StateFlow<TimerState> = adController.state

    override fun isAdReady() = hasAd

    override fun trackButton(button: ButtonInfo) {
        eventTracker.trackButton(button = button)
    }

    override fun trackButtonType(buttonType: ButtonInfo.ClickButtonType) {
        eventTracker.trackButtonType(buttonType = buttonType)
    }

    override fun reset() {
        adController.reset()
    }

    fun handleError(error: InternalError) {
        emit(AdUiState.Error(error))
    }
}
