/*
 * Runs submitted tasks in order on a shared executor, with at most one Worker active at a time.
 * execute appends under lock and schedules a new Worker, outside the lock, only when none is set.
 * The Worker takes the whole pending list, runs each task, then repeats until the list is empty,
 * clearing worker under the lock. RuntimeExceptions from tasks go to handleException, while other
 * throwables clear worker and propagate.
 */
package unnamed

import java.util.concurrent.Executor

abstract class SerialTaskQueue(
    private val executor: Executor,
    private val threadNameSuffix: String,
) {

    /**
     * Null when nothing is pending; each batch swap hands the list to the worker and starts a
     * fresh one.
     */
    private var tasks: MutableList<Runnable>? = null
    private var worker: Worker? = null
    private val lock: Any = Any()

    fun execute(task: Runnable) {
        synchronized(lock) {
            addTask(task)
            if (worker == null) {
                val newWorker: Worker = Worker()
                worker = newWorker
                newWorker
            } else {
                null
            }
        }?.let { newWorker ->
            executor.execute(newWorker)
        }
    }

    protected abstract fun handleException(e: RuntimeException)

    private fun addTask(task: Runnable) {
        if (tasks == null) {
            tasks = ArrayList(2)
        }
        tasks?.add(task)
    }

    private inner class Worker : Task(threadNameSuffix) {

        override fun execute() {
            var tasksToRun: List<Runnable>? = null
            var areTasksAvailable = synchronized(lock) {
                if (worker != this || tasks == null) {
                    warn("We shouldn't create excessive workers")
                    return
                }
                tasksToRun = tasks
                tasks = null
                true
            }

            do {
                try {
                    tasksToRun?.forEach {
                        try {
                            it.run()
                        } catch (e: RuntimeException) {
                            handleException(e)
                        }
                    }
                } catch (e: Throwable) {
                    // Let a later task start a new worker before the error propagates.
                    synchronized(lock) {
                        worker = null
                    }
                    throw e
                }

                areTasksAvailable = synchronized(lock) {
                    tasks?.run {
                        tasksToRun = tasks
                        tasks = null
                        return@synchronized true
                    }

                    // Cleared in the same lock as the empty check, so a later execute must start a
                    // new worker.
                    worker = null
                    return@synchronized false
                }
            } while (areTasksAvailable)
        }
    }
}
