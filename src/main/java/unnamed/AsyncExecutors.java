/*
 * Provides two shared executors built once at class load: a small bounded background thread pool,
 * and a Handler that posts work to the Android main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AsyncExecutors {
    public static final ThreadPoolExecutor backgroundExecutor;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        BackgroundThreadFactory factory = new BackgroundThreadFactory();
        RejectedExecutionHandler rejectedExecutionHandler = new IgnoreRejectedHandler();
        ThreadPoolExecutor executor;
        final int CORE_POOL_SIZE = 1;
        final int MAX_POOL_SIZE = 2;
        final long KEEP_ALIVE_TIME = 30L;
        // With one core thread and this five-slot queue, a new task waits while the core thread is
        // busy. A second thread starts only once five tasks are queued, and a task that arrives
        // with two threads running and five queued goes to the rejection handler.
        BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(5);
        executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS, queue, factory, rejectedExecutionHandler);
        // Lets even the core thread exit after 30 idle seconds, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);

        backgroundExecutor = executor;
    }
}
