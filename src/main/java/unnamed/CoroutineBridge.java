/*
 * Static wrappers that each make a single call into kotlinx.coroutines' JobKt or
 * CancellableContinuationKt. Several method names differ from the call they make, so read each
 * body rather than its name. The variants that take an int mask and a marker test one bit of the
 * mask. When that bit is set, the optional argument is replaced with null before delegating.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Static entry points that forward each call unchanged to kotlinx.coroutines' JobKt, except
 * bindFuture, which hands the future to CancelFutureOnCancel.
 */
public final class CoroutineBridge {
    /**
     * Returns true when the context has no Job at all, and otherwise returns that job's isActive.
     */
    public static final boolean isActiveInContext(@NotNull CoroutineContext coroutineContext) {
        return JobKt.isActive(coroutineContext);
    }

    /**
     * Cancels the job using the message as the reason. Bit value 2 drops the cause, so mask 2
     * cancels with a null cause, while mask 1 keeps the cause.
     */
    public static void logCoroutineError(Job job, String message, Throwable cause, int mask, Object marker) {
        JobKt.cancel(job, message, (mask & 2) != 0 ? null : cause);
    }

    public static final void cancelContext(@NotNull CoroutineContext coroutineContext, @Nullable CancellationException cancellationException) {
        JobKt.cancel(coroutineContext, cancellationException);
    }

    /**
     * Bit value 1 drops the exception, so mask 1 cancels the context's job with no cause.
     */
    public static void cancelContextDefault(CoroutineContext coroutineContext, CancellationException cancellationException, int mask, Object marker) {
        JobKt.cancel(coroutineContext, (mask & 1) != 0 ? null : cancellationException);
    }

    /**
     * Cancels the job, passing the message and the cause as the reason.
     */
    public static final void logError(@NotNull Job job, @NotNull String message, @Nullable Throwable cause) {
        JobKt.cancel(job, message, cause);
    }

    public static final void ensureActive(@NotNull CoroutineContext coroutineContext) {
        JobKt.ensureActive(coroutineContext);
    }

    /**
     * Bit value 1 produces a root job with no parent; otherwise the new job is a child of job.
     */
    public static CompletableJob getJobDefault(Job job, int mask, Object marker) {
        return JobKt.Job((mask & 1) != 0 ? null : job);
    }

    @NotNull
    public static final Job getJob(@NotNull CoroutineContext coroutineContext) {
        return JobKt.getJob(coroutineContext);
    }

    /**
     * Throws the job's CancellationException if the job is no longer active; it does not complete
     * the job.
     */
    public static final void completeJob(@NotNull Job job) {
        JobKt.ensureActive(job);
    }

    /**
     * Cancels the job and then suspends until it finishes, returning Unit or the
     * coroutine-suspended marker.
     */
    @Nullable
    public static final Object awaitJob(@NotNull Job job, @NotNull Continuation<? super Unit> continuation) {
        return JobKt.cancelAndJoin(job, continuation);
    }

    /**
     * Cancels only the children of the context's job and leaves the job itself running. Bit value
     * 1 drops the exception.
     */
    public static void cancelJobDefault(CoroutineContext coroutineContext, CancellationException cancellationException, int mask, Object marker) {
        JobKt.cancelChildren(coroutineContext, (mask & 1) != 0 ? null : cancellationException);
    }

    /**
     * Registers a CancelFutureOnCancel built from the future as the continuation's cancellation
     * handler.
     */
    public static final void bindFuture(@NotNull CancellableContinuation<?> cancellableTask, @NotNull Future<?> future) {
        CancellableContinuationKt.invokeOnCancellation(cancellableTask, new CancelFutureOnCancel(future));
    }

    public static final void cancelScope(@NotNull CoroutineContext coroutineContext, @Nullable CancellationException cancellationException) {
        JobKt.cancelChildren(coroutineContext, cancellationException);
    }

    /**
     * Disposes completionHandle once the job completes. The returned handle undoes this
     * registration.
     */
    @NotNull
    public static final DisposableHandle attachChild(@NotNull Job job, @NotNull DisposableHandle completionHandle) {
        return JobKt.disposeOnCompletion(job, completionHandle);
    }

    /**
     * Creates a new CompletableJob that is a child of job, or a root job when job is null.
     */
    @NotNull
    public static final CompletableJob getDispatcher(@Nullable Job job) {
        return JobKt.Job(job);
    }
}
