/*
 * A kotlinx Flow re-declared so Java code sees collect in its compiled suspend form: a collector
 * plus a Continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CollectibleFlow<T> extends Flow<T> {
    @Override
    @Nullable
    Object collect(@NotNull FlowCollector<? super T> collector, @NotNull Continuation<? super Unit> continuation);
}
