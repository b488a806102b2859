/*
 * Exposes the timer state of whichever playlist item is current by reading the current item each
 * time `state` is accessed and returning that item's own state flow. When there is no current
 * item, it returns a fixed flow instead. A collector launched at construction on the given scope,
 * switched to the IO dispatcher, watches the current-item flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope as UnityCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow as createStateFlow
import kotlinx.coroutines.flow.StateFlow as bf1
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import unnamed.CreativeType3 as CreativeType

class CurrentPlaylistState(
    val currentPlaylistItem: bf1<CreativeType?>,
    scope: UnityCoroutineScope
) : PlayerHook {
    /**
     * Re-evaluated on every access, so a caller that keeps the returned flow goes on seeing the
     * previous item's state after the item changes.
     */
    override val state: bf1<TimerStateHolder.TimerState>
        get() = when (val currentItem = currentPlaylistItem.value) {
            is CreativeType.CompanionHolder -> currentItem.companion.timerState()
            is CreativeType.DecoderHolder -> currentItem.dec.feed
            is CreativeType.LinearHolder -> currentItem.linear.state
            is CreativeType.MraidHolder -> currentItem.mraid.state
            // Falls back to a private flow that is only ever read, so it stays at Finished.
            null -> stateFlow
        }

    private val stateFlow = createStateFlow(TimerStateHolder.TimerState.Finished)

    init {
        // Companion and decoder items are reset whenever they become the current item
        currentPlaylistItem.onEach {
            when (it) {
                is CreativeType.CompanionHolder -> it.companion.reset()
                is CreativeType.DecoderHolder -> it.dec.reset()
                else -> {}
            }
        }.launchIn(scope + Dispatchers.IO)
    }
}
