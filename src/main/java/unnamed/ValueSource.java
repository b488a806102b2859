/*
 * A Job that yields a value of type T, either suspending until the value is ready, reading it
 * directly, or taking part in a select.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.selects.SelectClause1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ValueSource<T> extends Job {
    @Nullable
    Object awaitValue(@NotNull Continuation<? super T> continuation);

    T getValue();

    @NotNull
    SelectClause1<T> getSharedFlow();
}
