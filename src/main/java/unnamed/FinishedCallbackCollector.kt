/*
 * Ignores each emitted value and calls whichever callback the State holds when the emit happens.
 */
package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

internal class FinishedCallbackCollector(
    private val onFinished: State<() -> Unit>
) : FlowCollector<UInt> {
    override suspend fun emit(value: UInt) {
        onFinished.value()
    }
}
