package unnamed;

import kotlin.PublishedApi;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

@PublishedApi
public abstract class DelayedTask implements Runnable {

    /**
     * Both fields are public and mutable, so callers may reassign them after construction.
     */
    @JvmField
    public long delayMillis;

    @JvmField
    @NotNull
    public TaskKind context;

    public DelayedTask(long delayMillis2, @NotNull TaskKind context2) {
        this.delayMillis = delayMillis2;
        this.context = context2;
    }

    /**
     * Defaults to zero delay and TaskKinds.DEFAULT.
     */
    public DelayedTask() {
        this(0L, TaskKinds.DEFAULT);
    }
}
