// Stand-in for Vungle's priority executor (obfuscated, not served here): a thread pool whose waiting tasks run in their own order (eDa), least first.
package com.vungle.ads.internal.executor;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Takes only {@link eDa} tasks through {@code execute}. */
public class y7sP extends ThreadPoolExecutor {
    public y7sP(int threads) {
        super(threads, threads, 1, TimeUnit.SECONDS, new PriorityBlockingQueue<>());
    }

    /** A task that waits among the others in the order its comparison gives. */
    public interface eDa extends Runnable, Comparable<Object> {
    }
}
