package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Static entry points that forward each call unchanged to CoroutineUtils, except bindFuture, which
 * goes to FutureBinder.
 */
public final class CoroutineBridge {
    public static final boolean isActiveInContext(@NotNull CoroutineContext coroutineContext) {
        return CoroutineUtils.isActiveInContext(coroutineContext);
    }

    /**
     * The Default variants take an extra mask and marker and pass both through untouched.
     */
    public static void logCoroutineError(PublicJob job, String message, Throwable cause, int mask, Object marker) {
        CoroutineUtils.logCoroutineError(job, message, cause, mask, marker);
    }

    /**
     * A null CancellationException is accepted here and passed on as is.
     */
    public static final void cancelContext(@NotNull CoroutineContext coroutineContext, @Nullable CancellationException cancellationException) {
        CoroutineUtils.cancelContext(coroutineContext, cancellationException);
    }

    public static void cancelContextDefault(CoroutineContext coroutineContext, CancellationException cancellationException, int mask, Object marker) {
        CoroutineUtils.cancelContextDefault(coroutineContext, cancellationException, mask, marker);
    }

    public static final void logError(@NotNull PublicJob job, @NotNull String message, @Nullable Throwable cause) {
        CoroutineUtils.logError(job, message, cause);
    }

    public static final void ensureActive(@NotNull CoroutineContext coroutineContext) {
        CoroutineUtils.ensureActive(coroutineContext);
    }

    public static WaiterHandle getJobDefault(PublicJob job, int mask, Object marker) {
        return CoroutineUtils.getJobDefault(job, mask, marker);
    }

    @NotNull
    public static final PublicJob getJob(@NotNull CoroutineContext coroutineContext) {
        return CoroutineUtils.getJob(coroutineContext);
    }

    public static final void completeJob(@NotNull PublicJob job) {
        CoroutineUtils.completeJob(job);
    }

    @Nullable
    public static final Object awaitJob(@NotNull PublicJob job, @NotNull Continuation<? super Unit> continuation) {
        return CoroutineUtils.awaitJob(job, continuation);
    }

    public static void cancelJobDefault(CoroutineContext coroutineContext, CancellationException cancellationException, int mask, Object marker) {
        CoroutineUtils.cancelJobDefault(coroutineContext, cancellationException, mask, marker);
    }

    public static final void bindFuture(@NotNull CancellableTask<?> cancellableTask, @NotNull Future<?> future) {
        FutureBinder.bindFuture(cancellableTask, future);
    }

    /**
     * As with cancelContext, a null CancellationException is passed through.
     */
    public static final void cancelScope(@NotNull CoroutineContext coroutineContext, @Nullable CancellationException cancellationException) {
        CoroutineUtils.cancelScope(coroutineContext, cancellationException);
    }

    @NotNull
    public static final CompletionHandle attachChild(@NotNull PublicJob job, @NotNull CompletionHandle completionHandle) {
        return CoroutineUtils.attachChild(job, completionHandle);
    }

    @NotNull
    public static final WaiterHandle getDispatcher(@Nullable PublicJob job) {
        return CoroutineUtils.getDispatcher(job);
    }
}
