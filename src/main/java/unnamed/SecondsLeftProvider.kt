/*
 * Returns the current value of a State, so it can serve as a snapshotFlow block.
 */
package unnamed

import androidx.compose.runtime.State

internal class SecondsLeftProvider(private val state: State<UInt>) : () -> UInt {
    override fun invoke(): UInt = state.value
}
