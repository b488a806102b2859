package unnamed

import kotlinx.coroutines.CoroutineScope as UnityCoroutineScope

object IndicatorFactory {
    fun create(duration: Int, scope: UnityCoroutineScope): ResettablePlayer {
        return ResettableFlowHolder(duration.toUInt(), scope)
    }

    fun forIndex(index: UInt): TimerStateHolder.TimerState {
        // Zero hides the timer; any other index shows a countdown.
        return if (index == 0u) TimerStateHolder.TimerState.Hidden else TimerStateHolder.TimerState.Countdown(index)
    }
}
