/*
 * Helpers around kotlinx.coroutines state flows. buffer decides whether a buffering request on a
 * StateFlow can return the flow itself or must be fused into a new flow; createStateFlow builds a
 * mutable state flow from an initial value. Two named Symbol markers are exposed through getters.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.internal.Symbol;

import org.jetbrains.annotations.NotNull;

public final class FlowBuilderKt {

    @NotNull
    private static final Symbol NONE = new Symbol("NONE");

    @NotNull
    private static final Symbol PENDING = new Symbol("PENDING");

    @NotNull
    public static final <T> Flow<T> buffer(@NotNull StateFlow<? extends T> stateFlow, @NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow) {
        boolean z = true;
        // z stays true only for capacity 0, 1 or -2; every other value, including other negatives,
        // clears it.
        if ((capacity < 0 || capacity >= 2) && capacity != -2) {
            z = false;
        }
        // A StateFlow is returned untouched only when the capacity passes the check above and
        // overflow is DROP_OLDEST. For example, capacity 1 with DROP_OLDEST returns stateFlow
        // itself, while capacity 64, or capacity 1 with SUSPEND, goes through fuseSharedFlow.
        if (!z || onBufferOverflow != BufferOverflow.DROP_OLDEST) {
            return SharedFlowKt.fuseSharedFlow(stateFlow, context, capacity, onBufferOverflow);
        }
        return (Flow<T>) stateFlow;
    }

    public static final Symbol getPending() {
        return PENDING;
    }

    public static final Symbol getNone() {
        return NONE;
    }

    @NotNull
    public static final <T> MutableStateFlow<T> createStateFlow(T t) {
        // The library's state flow stores null as its own NULL symbol.
        return StateFlowKt.MutableStateFlow(t);
    }
}
