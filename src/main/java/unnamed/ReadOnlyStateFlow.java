package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ReadOnlyStateFlow<T> implements StateFlow<T>, TypedValue<T>, FlowHolder<T> {

    @Nullable
    private final PublicJob job;
    private final StateFlow<T> flow;

    public ReadOnlyStateFlow(
            @NotNull StateFlow<? extends T> flow,
            @Nullable PublicJob job
    ) {
        this.job = job;
        // The cast is sound because this class only reads values from flow and never writes to it.
        this.flow = (StateFlow<T>) flow;
    }

    @Nullable
    @Override
    public Object collect(
            @NotNull FlowCollector<? super T> flowCollector,
            @NotNull Continuation<?> continuation
    ) {
        // Collecting and reading the value both delegate to the wrapped flow, and nothing here
        // exposes a setter.
        return flow.collect(flowCollector, continuation);
    }

    @Override
    @NotNull
    public StateFlow2<T> fuse(
            @NotNull CoroutineContext coroutineContext,
            int capacity,
            @NotNull BufferOverflow bufferOverflow
    ) {
        // Buffering wraps this read-only view, not the underlying flow.
        return FlowBuilderKt.buffer(this, coroutineContext, capacity, bufferOverflow);
    }

    @Override
    public T getValue() {
        return flow.getValue();
    }
}
