/*
 * Adapts a UInt flow into a TimerState flow: collecting wraps the downstream collector, so each
 * index is converted by IndicatorFactory.forIndex as it arrives, with no buffering.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.TimerStateHolder.TimerState

internal class MappingFlow(private val flow: Flow<UInt>) : Flow<TimerState> {
    override suspend fun collect(collector: FlowCollector<TimerState>) {
        flow.collect(MappingCollector(collector))
    }

    private class MappingCollector(
        private val collector: FlowCollector<TimerState>
    ) : FlowCollector<UInt> {
        override suspend fun emit(value: UInt) {
            collector.emit(IndicatorFactory.forIndex(value))
        }
    }
}
