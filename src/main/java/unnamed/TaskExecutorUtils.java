/*
 * Submits a task to the task executor's serial executor, so it runs in order with the other tasks
 * queued there.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class TaskExecutorUtils {
  public static void executeSerially(TaskExecutor taskExecutor, @NonNull Runnable task) {
    taskExecutor.getSerialTaskExecutor().execute(task);
  }
}
