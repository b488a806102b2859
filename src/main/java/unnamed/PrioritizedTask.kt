/*
 * Orders tasks with higher priority first; comparing against anything that is not a
 * PrioritizedTask returns -1.
 */
package unnamed

import com.vungle.ads.internal.executor.y7sP

/**
 * Sorts tasks by priority
 */
abstract class PrioritizedTask : y7sP.eDa {
    abstract val priority: Int

    override fun compareTo(other: Any): Int {
        return if (other is PrioritizedTask) {
            other.priority compareTo priority
        } else -1
    }
}
