package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;

public final class ByteChannelState {
    private static final AtomicReferenceFieldUpdater closeWaitJobUpdater = AtomicReferenceFieldUpdater.newUpdater(
            ByteChannelState.class,
            Object.class,
            "_closeWaitJob"
    );

    @NotNull
    private volatile Object _closeWaitJob;

    @NotNull
    private io.ktor.utils.io.y7sP channel;

    @NotNull
    private volatile int closed;

    private boolean flushed;

    public final void markClosed() {
        this.closed = 1;
        PublicJob publicJob = (PublicJob) closeWaitJobUpdater.getAndSet(this, null);
        if (publicJob != null) {
            PublicJob.DefaultImpls.cancelWithDefaults(publicJob, null, 1, null);
        }
    }

    @NotNull
    public final io.ktor.utils.io.y7sP getChannel() {
        return this.channel;
    }

    public final boolean isFlushed() {
        return this.flushed;
    }
}
