/*
 * A Kotlin suspend function in Java form: it takes a DecData and a nullable string, and a DecData
 * is delivered through the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendResolver {
    @Nullable
    Object resolve(@NotNull DecData data, @Nullable String value, @NotNull Continuation<? super DecData> continuation);
}
