/*
 * Maps a JobInfo to the Android thread priority to run it with.
 */
package unnamed

internal interface ThreadPriorityProvider {
    fun makeAndroidThreadPriority(jobInfo: JobInfo): Int
}
