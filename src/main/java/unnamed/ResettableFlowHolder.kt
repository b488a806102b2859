package unnamed

internal class ResettableFlowHolder(
    private val initialValue: UInt,
    scope: UnityCoroutineScope
) : Resettable {
    private val store = SharedCounter(initialValue, scope)

    /**
     * The flow is shared only while subscribed and starts from the indicator for initialValue.
     */
    override val state: StateFlow<TimerState> =
        stateFlow(
            MappingFlow(store.sharedFlow),
            scope,
            SharingStarted.WhileSubscribed(),
            IndicatorFactory.forIndex(initialValue)
        )

    /**
     * Resets the count, not the subscribers.
     */
    override fun reset() {
        store.setCount(initialValue)
    }
}
