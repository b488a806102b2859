/*
 * Lets one coroutine suspend until another side signals it, using one atomically swapped slot that
 * holds the pending Job. waitUntil installs a job and joins it only while the condition holds.
 * resumeWaiter or release removes the job with getAndSet and completes it, exceptionally when a
 * failure is given, so each installed job is completed by one caller only.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class CoroutineGate {
    @Volatile
    private var suspension: Any? = null

    // Installs a new job as the pending suspension and, if the condition holds, waits for it to be completed
    private suspend fun awaitCondition(condition: () -> Boolean): Boolean {
        val job = Job()

        // The condition is checked after installing, so a signal arriving between the check and
        // the join still finds the job.
        if (suspensionUpdater.compareAndSet(this, null, job)
            && condition()
        ) {
            job.join()
            return true
        }
        return false
    }

    suspend fun waitUntil(condition: () -> Boolean) {
        // On a failed install or false condition, release empties the slot and completes whatever
        // job it holds.
        if (!awaitCondition(condition)) {
            release()
        }
    }

    fun resumeWaiter(failure: Throwable?) {
        val waiter = suspensionUpdater.getAndSet(this, null) as CompletableJob? ?: return
        if (failure != null) {
            waiter.completeExceptionally(failure)
        } else {
            waiter.complete()
        }
    }

    fun release() {
        val waiter = suspensionUpdater.getAndSet(this, null) as CompletableJob? ?: return
        waiter.complete()
    }

    companion object {
        private val suspensionUpdater = AtomicReferenceFieldUpdater.newUpdater(
            CoroutineGate::class.java, Any::class.java, "suspension"
        )
    }
}
