/*
 * Declares the contract for an ad overlay: callers drive it with onShow, onHide and close, and
 * observe muting, visibility and the current overlay state as StateFlows.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow as StateFlow2

interface AdOverlayPresenter : TimerStateHolder, ConfigListener {

    fun onShow()

    fun onHide()

    val isMuted: StateFlow2<Boolean>

    val state2: StateFlow2<AdOverlayState>

    val isVisible: StateFlow2<Boolean>

    fun close()

    /**
     * Each variant carries its own view model and overrides isLastAdPart with its constructor
     * value, which is also passed up as lastPart.
     */
    sealed class AdOverlayState(
        private val lastPart: Boolean
    ) {
        open val isLastAdPart: Boolean
            get() = lastPart

        data class Linear(val viewModel: LinearViewModel, override val isLastAdPart: Boolean) : AdOverlayState(isLastAdPart)

        data class DEC(val viewModel: DecViewModel, override val isLastAdPart: Boolean) : AdOverlayState(isLastAdPart)

        data class Mraid(val viewModel: MraidViewModel, override val isLastAdPart: Boolean) : AdOverlayState(isLastAdPart)

        data class Companion(val viewModel: CompanionViewModel, override val isLastAdPart: Boolean) : AdOverlayState(isLastAdPart)
    }
}
