package unnamed;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ValueSource<T> extends PublicJob {
    @Nullable
    Object awaitValue(@NotNull Continuation<? super T> continuation);

    T getValue();

    @NotNull
    ValueStream<T> getSharedFlow();
}
