package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for timer logic.
 */
interface TimerStateHolder {
    /**
     * State of timer.
     */
    val state: StateFlow<TimerState>

    sealed class TimerState {
        object Hidden : TimerState()
        data class Countdown(val seconds: UInt) : TimerState()
        object Finished : TimerState()
    }
}
