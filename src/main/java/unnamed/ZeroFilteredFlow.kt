/*
 * Wraps a UInt flow so that its collectors receive only the zero values, filtered through
 * ZeroFilterCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ZeroFilteredFlow(
    private val source: Flow<UInt>
) : Flow<UInt> {
    override suspend fun collect(collector: FlowCollector<UInt>) {
        source.collect(ZeroFilterCollector(collector))
    }
}
