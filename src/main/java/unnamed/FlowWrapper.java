/*
 * Adapts a CollectibleFlow to the kotlinx.coroutines CancellableFlow and FusibleFlow interfaces.
 * collect forwards straight to the upstream. fuse wraps this object in a ChannelFlowOperatorImpl
 * built with the requested context, buffer capacity and overflow strategy, so buffering or a
 * context switch applied downstream runs through a channel around this wrapper. The
 * DisposableHandle is supplied with the upstream at construction.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.flow.internal.FusibleFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps a {@link CollectibleFlow}; collection is delegated to the upstream.
 */
final class FlowWrapper<T> implements CollectibleFlow<T>, CancellableFlow<T>, FusibleFlow<T> {
    @Nullable
    private final DisposableHandle handler;
    private final CollectibleFlow<T> upstream;

    public FlowWrapper(@NotNull CollectibleFlow<? extends T> upstream, @Nullable DisposableHandle handler) {
        this.handler = handler;
        // The cast drops the wildcard so collect can pass a FlowCollector of a supertype of T;
        // erasure means it isn't checked at runtime.
        this.upstream = (CollectibleFlow<T>) upstream;
    }

    @Override
    @NotNull
    public Flow<T> fuse(@NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow) {
        return new ChannelFlowOperatorImpl<>(this, context, capacity, onBufferOverflow);
    }

    @Override
    @Nullable
    public Object collect(@NotNull FlowCollector<? super T> collector, @NotNull Continuation<? super Unit> continuation) {
        // The upstream's return value is passed back unchanged, including the suspension marker
        // when collection suspends.
        return upstream.collect(collector, continuation);
    }
}
