package unnamed;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Java view of a suspending collect, which takes a Continuation and returns the result as Object.
 */
public interface CollectibleFlow<T> extends CollectSource<T> {
    @Override
    @Nullable
    Object collect(@NotNull ValueCollector<? super T> collector, @NotNull Continuation<?> continuation);
}
