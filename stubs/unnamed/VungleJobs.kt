// Stand-in for Vungle's job runner and job description (not in this source): a job's handler runs on the SDK's priority executor, higher priority first, at the thread priority the runner's provider gives.
package unnamed

import android.os.Bundle
import android.os.Process
import com.vungle.ads.internal.executor.y7sP

/** A job: its tag, its handler, its priority (higher runs first) and the extras its handler is given. */
class JobInfo(val jobTag: String, val handler: JobHandler, val priority: Int = 0, val extras: Bundle = Bundle())

internal class JobRunner(private val threadPriorityProvider: ThreadPriorityProvider, private val executor: y7sP) : JobExecutor {
    override fun execute(jobInfo: JobInfo) {
        executor.execute(JobTask(jobInfo))
    }

    /** Drops the jobs of this tag that have not started. */
    override fun cancelPendingJob(tag: String) {
        executor.queue.removeIf { it is JobTask && it.jobInfo.jobTag == tag }
    }

    private inner class JobTask(val jobInfo: JobInfo) : PrioritizedTask() {
        override val priority = jobInfo.priority

        override fun run() {
            Process.setThreadPriority(threadPriorityProvider.makeAndroidThreadPriority(jobInfo))
            jobInfo.handler.onRunJob(jobInfo.extras, this@JobRunner)
        }
    }
}
