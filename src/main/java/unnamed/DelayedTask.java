/*
 * Abstract Runnable that carries a delay in milliseconds and a boolean context flag as public
 * mutable fields, which callers may read or reassign after construction.
 */
package unnamed;

import kotlin.PublishedApi;
import kotlin.jvm.JvmField;
import kotlinx.coroutines.scheduling.TasksKt;

import org.jetbrains.annotations.NotNull;

@PublishedApi
public abstract class DelayedTask implements Runnable {

    @JvmField
    public long delayMillis;

    @JvmField
    public boolean context;

    public DelayedTask(long delayMillis2, boolean context2) {
        this.delayMillis = delayMillis2;
        this.context = context2;
    }

    /**
     * Defaults to zero delay and the non-blocking context.
     */
    public DelayedTask() {
        // The flag takes the coroutine scheduler's non-blocking context constant.
        this(0L, TasksKt.NonBlockingContext);
    }
}
