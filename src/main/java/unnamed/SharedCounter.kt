/*
 * Exposes one StateFlow of counts that follows whichever counter flow was installed last.
 * sharedFlow collects state with collectLatest, dropping the old flow on each setCount, and shares
 * it in scope while subscribed.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow as createStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineScope as UnityCoroutineScope

class SharedCounter(count: UInt, private val scope: UnityCoroutineScope) {
    /**
     * The current value of this first counter flow seeds sharedFlow before any collection.
     */
    private val state = createStateFlow(CounterStates.createState(count, scope))

    // Always mirrors the counter flow most recently put into [state].
    private val sharedFlow = channelFlow {
        state.collectLatest { counterFlow ->
            counterFlow.collect { send(it) }
        }
    }.stateIn(scope, SharingStarted.WhileSubscribed(), state.value.value)

    fun setCount(count: UInt) {
        this.state.value = CounterStates.createState(count, scope)
    }

    fun getCount(): StateFlow<UInt> = sharedFlow
}
