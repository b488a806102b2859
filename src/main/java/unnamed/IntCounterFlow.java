/*
 * Integer state flow built on a shared flow that replays only its newest value. The constructor
 * emits the initial value. getValue reads the last replayed value, and increment emits that value
 * plus a delta, both under the flow's own lock.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

final class IntCounterFlow extends SharedFlowImpl<Integer> implements StateFlow<Integer> {

    public IntCounterFlow(int initialValue) {
        // A replay of one with DROP_OLDEST keeps only the newest value, so each emit replaces the
        // stored one.
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        tryEmit(initialValue);
    }

    // Raw types: the Java view of Flow.collect and SharedFlowImpl.collect differ only in type arguments.
    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return super.collect(collector, continuation);
    }

    @Override
    @NotNull
    public Integer getValue() {
        synchronized (this) {
            return ((Number) super.getLastReplayedLocked()).intValue();
        }
    }

    public final boolean increment(int diff) {
        synchronized (this) {
            // Read and emit share one lock, so two concurrent increments cannot both start from
            // the same old value; for example, value 5 and increment(3) emit 8. Plain int addition
            // wraps past Integer.MAX_VALUE.
            return super.tryEmit(((Number) super.getLastReplayedLocked()).intValue() + diff);
        }
    }

}
