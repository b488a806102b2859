package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class CoroutineGate {
    @Volatile
    private var suspension: Any? = null

    // Installs a new job as the pending suspension and, if the condition holds, waits for it to be completed
    private suspend fun awaitCondition(condition: () -> Boolean): Boolean {
        val job = createJob()

        if (suspensionUpdater.compareAndSet(this, null, job)
            && condition()
        ) {
            job.awaitCompletion()
            return true
        }
        return false
    }

    suspend fun waitUntil(condition: () -> Boolean) {
        if (!awaitCondition(condition)) {
            release()
        }
    }

    fun resumeWaiter(failure: Throwable?) {
        val waiter = suspensionUpdater.getAndSet(this, null) as WaiterHandle? ?: return
        if (failure != null) {
            waiter.fail(failure)
        } else {
            waiter.complete()
        }
    }

    fun release() {
        val waiter = suspensionUpdater.getAndSet(this, null) as WaiterHandle? ?: return
        waiter.complete()
    }

    companion object {
        private val suspensionUpdater = AtomicReferenceFieldUpdater.newUpdater(
            CoroutineGate::class.java, Any::class.java, "suspension"
        )
    }
}
