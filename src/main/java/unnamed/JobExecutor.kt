/*
 * Declares running jobs described by JobInfo and cancelling pending ones by tag.
 */
package unnamed

interface JobExecutor {
    fun cancelPendingJob(tag: String)
    fun execute(jobInfo: JobInfo)
}
