/*
 * Renders a countdown ad button by turning a seconds-left flow from CounterStates into
 * lifecycle-aware Compose state and passing the current count to the supplied
 * basedOnAdCountdownButton composable. A LaunchedEffect watches the same state through
 * snapshotFlow, lets only zero values through ZeroFilteredFlow, and fires the finish callback via
 * FinishedCallbackCollector.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
internal fun BoxScope.LifecycleAwareAdCountdownButton(
    initialSecondsLeft: StableValue<UInt>,
    enabled: Boolean,
    visible: Boolean,
    onCountdownFinished: () -> Unit,
    onClick: () -> Unit,
    onButtonRendered: (CustomUserEventBuilderService.ClickEvents.ButtonInfo) -> Unit,
    basedOnAdCountdownButton: @Composable BoxScope.(Int, Boolean, Boolean, () -> Unit, (CustomUserEventBuilderService.ClickEvents.ButtonInfo) -> Unit) -> Unit
) {
    val scope = rememberCoroutineScope()
    // Keyed on initialSecondsLeft, so passing a new StableValue starts a fresh counter, while a
    // plain recomposition keeps the existing flow.
    val secondsLeftFlow = remember(initialSecondsLeft) {
        CounterStates.createState(initialSecondsLeft.value, scope)
    }

    val secondsLeftState = secondsLeftFlow.collectAsStateWithLifecycle()
    // Lets the effect, which starts once with Unit as its key, call the newest onCountdownFinished
    // without restarting collection.
    val onFinishedState = rememberUpdatedState(onCountdownFinished)

    // Calls the latest onCountdownFinished whenever the seconds left reach zero.
    LaunchedEffect(Unit) {
        ZeroFilteredFlow(snapshotFlow(SecondsLeftProvider(secondsLeftState)))
            .collect(FinishedCallbackCollector(onFinishedState))
    }

    basedOnAdCountdownButton(
        secondsLeftState.value.toInt(),
        visible,
        enabled,
        onClick,
        onButtonRendered
    )
}
