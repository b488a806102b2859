// Stand-in for BidMachine's task manager (not served here): runs a task after a delay.
package io.bidmachine.rendering.utils.taskmanager;

import java.util.concurrent.TimeUnit;

public interface TaskManager {
    void schedule(Runnable task, long delay, TimeUnit unit);
}
