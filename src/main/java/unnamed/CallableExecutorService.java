package unnamed;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

/** Abstract executor service whose submit methods return {@link DecodedBitmap} futures. */
public abstract class CallableExecutorService extends AbstractExecutorService
        implements ListeningExecutor {

    @Override
    protected final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        return FutureFactory.fromRunnable(runnable, value);
    }

    @Override
    protected final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return FutureFactory.fromCallable(callable);
    }

    @Override
    public <T> DecodedBitmap<T> submit(Callable<T> task) {
        return (DecodedBitmap<T>) super.submit(task);
    }

    @SuppressWarnings("unchecked")
    @Override
    public DecodedBitmap<?> submit(Runnable task) {
        return (DecodedBitmap<?>) super.submit(task);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> DecodedBitmap<T> submit(Runnable task, T result) {
        return (DecodedBitmap<T>) super.submit(task, result);
    }
}
