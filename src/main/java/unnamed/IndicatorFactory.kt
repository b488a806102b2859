package unnamed

object IndicatorFactory {
    fun create(duration: Int, scope: UnityCoroutineScope): ResettablePlayer {
        return ResettableFlowHolder(duration, scope)
    }

    fun forIndex(index: Int): TimerStateHolder.TimerState {
        // Zero hides the timer; any other index, negatives included, shows a countdown.
        return if (index == 0) TimerStateHolder.TimerState.Hidden else TimerStateHolder.TimerState.Countdown(index)
    }
}
