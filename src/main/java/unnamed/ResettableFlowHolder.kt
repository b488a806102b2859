/*
 * Exposes a SharedCounter as a StateFlow of TimerState by mapping it through MappingFlow. The
 * state starts from initialValue before any emission, and reset writes that value back into the
 * counter.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope as UnityCoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import unnamed.TimerStateHolder.TimerState

internal class ResettableFlowHolder(
    private val initialValue: UInt,
    scope: UnityCoroutineScope
) : ResettablePlayer {
    private val store = SharedCounter(initialValue, scope)

    override val state: StateFlow<TimerState> =
        MappingFlow(store.getCount()).stateIn(
            scope,
            SharingStarted.WhileSubscribed(),
            IndicatorFactory.forIndex(initialValue)
        )

    override fun reset() {
        store.setCount(initialValue)
    }
}
