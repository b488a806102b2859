package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class FlowBuilderKt {

    @NotNull
    private static final Owner NONE = new Owner("NONE");

    @NotNull
    private static final Owner PENDING = new Owner("PENDING");

    @NotNull
    public static final <T> StateFlow<T> buffer(@NotNull StateFlow2<? extends T> stateFlow, @NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow) {
        // The flow is returned unchanged only for capacity 0, 1 or -2 together with DROP_OLDEST;
        // every other combination is fused.
        boolean z = true;
        if ((capacity < 0 || capacity >= 2) && capacity != -2) {
            z = false;
        }
        if (!z || onBufferOverflow != BufferOverflow.DROP_OLDEST) {
            return FlowFusion.fuse(stateFlow, context, capacity, onBufferOverflow);
        }
        return (StateFlow<T>) stateFlow;
    }

    public static final Owner getPending() {
        return PENDING;
    }

    public static final Owner getNone() {
        return NONE;
    }

    @NotNull
    public static final <T> MutableState2<T> createStateFlow(T t) {
        // null is stored as NULL_SENTINEL, so the state holder is never given a real null.
        return new MutableStateImpl<>(t == null ? Sentinels.NULL_SENTINEL : t);
    }
}
