package unnamed

object DelayedActionRunner {

    val scope = ScopeFactory.create(IoDispatcher.dispatcher())

    fun UnityCoroutineScope.runWithDelay(
        delayed: Long = 0L,
        interval: Long = 0L,
        isRepeating: Boolean = false,
        action: () -> Unit
    ): PublicJob = CoroutineLauncher.launch(this) {
        // A zero or negative delay runs the action at once.
        if (delayed > 0) {
            DelayUtil.delay(delayed)
        }

        // Skips even the first run if the scope was cancelled during the delay.
        if (!ScopeFactory.isActive(this)) {
            return@launch
        }

        action()

        // With interval 0, repeats run back to back until the scope stops.
        while (ScopeFactory.isActive(this) && isRepeating) {
            if (interval > 0L) {
                DelayUtil.delay(interval)
            }
            action()
        }
    }
}
