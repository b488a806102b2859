package unnamed;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.utils.taskmanager.TaskManager;

import java.util.concurrent.TimeUnit;

/**
 * Schedules a task on a {@link TaskManager} with a delay given in milliseconds.
 **/
public final class TaskScheduling {

  /**
   * The delay is always read as milliseconds. A delay of 1500 means 1.5 seconds.
   */
  public static void schedule(TaskManager taskManager, @NonNull Runnable task, long delayMillis) {
    taskManager.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
  }
}
