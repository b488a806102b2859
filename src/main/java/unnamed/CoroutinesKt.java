package unnamed;

import kotlin.PublishedApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutinesKt {
    @NotNull
    public static final <E> Object resumeValue(@NotNull ElementSink<? super E> sink, E element) {
        return SinkOperations.send(sink, element);
    }

    @PublishedApi
    public static final void resumeWithException(@NotNull ElementSource<?> receiveChannel, @Nullable Throwable th) {
        SourceOperations.cancel(receiveChannel, th);
    }
}
