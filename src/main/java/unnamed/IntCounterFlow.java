package unnamed;

import org.jetbrains.annotations.NotNull;

final class IntCounterFlow extends BaseMutableFlow<Integer> implements StateFlow2<Integer> {

    public IntCounterFlow(int initialValue) {
        super(1, Integer.MAX_VALUE, OverflowStrategy.DROP_OLDEST);
        trySetValue(initialValue);
    }

    @Override
    @NotNull
    public Integer getValue() {
        synchronized (this) {
            return ((Number) super.currentValue()).intValue();
        }
    }

    /**
     * The read and the write share one lock, so concurrent increments are not lost. The sum wraps,
     * for example MAX_VALUE + 1 gives MIN_VALUE.
     */
    public final boolean increment(int diff) {
        synchronized (this) {
            return super.trySetValue(((Number) super.currentValue()).intValue() + diff);
        }
    }

}
