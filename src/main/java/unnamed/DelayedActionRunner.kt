/*
 * Runs an action in a caller's coroutine scope after an optional delay, once or repeatedly at an
 * interval until the job is cancelled. A shared IO-dispatcher scope is exposed for callers to use.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope as UnityCoroutineScope
import kotlinx.coroutines.Job as PublicJob

object DelayedActionRunner {

    val scope = CoroutineScope(Dispatchers.IO)

    fun UnityCoroutineScope.runWithDelay(
        delayed: Long = 0L,
        interval: Long = 0L,
        isRepeating: Boolean = false,
        action: () -> Unit
    ): PublicJob = launch {
        if (delayed > 0) {
            delay(delayed)
        }

        // Skips the first run if the job was cancelled before the action starts.
        if (!isActive) {
            return@launch
        }

        action()

        while (isActive && isRepeating) {
            // With an interval of 0 the loop runs the action back to back, checking only isActive
            // between runs.
            if (interval > 0L) {
                delay(interval)
            }
            action()
        }
    }
}
