/*
 * Wait contract: callers check isActive and call awaitDelay, a Kotlin suspend function that yields
 * a Boolean.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Waiter2 {

    boolean isActive();

    @Nullable
    Object awaitDelay(long timeMillis, @NotNull Continuation<? super Boolean> continuation);
}
