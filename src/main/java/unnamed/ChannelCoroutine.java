package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

final class ChannelCoroutine<E> extends BaseChannelCoroutine<E> implements FlowCollector2<E> {

    public ChannelCoroutine(@NotNull CoroutineContext coroutineContext, @NotNull ChannelBuffer<E> channel) {
        super(coroutineContext, channel, true, true);
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    protected void onCancelled(@NotNull Throwable th, boolean z) {
        if (!getChannel().close(th) && !z) {
            ExceptionHandlingUtils.handleUncaught(getContext(), th);
        }
    }

    @Override
    protected void onCompleted(@NotNull Unit unit) {
        // Closes the channel without a cause.
        ChannelSender.Defaults.closeDefault(getChannel(), null, 1, null);
    }
}
