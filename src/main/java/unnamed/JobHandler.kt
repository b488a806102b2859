package unnamed

import android.os.Bundle

/**
 * Interface for defining a job that can be executed by the library.
 */
interface JobHandler {
  /**
   * Invoked when the library requests to run a job.
   *
   * @param bundle A [Bundle] containing data relevant to the job execution.
   * @param jobRunner The [JobExecutor] running this job.
   * @return [Int] representing the job result or status.
   */
  public fun onRunJob(bundle: Bundle, jobRunner: JobExecutor): Int
}
