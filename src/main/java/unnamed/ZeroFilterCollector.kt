package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are zero.
internal class ZeroFilterCollector(
    private val collector: FlowCollector<UInt>
) : FlowCollector<UInt> {
    /**
     * Non-zero values return at once without reaching the downstream collector.
     */
    override suspend fun emit(value: UInt) {
        if (value == 0u) {
            collector.emit(value)
        }
    }
}
