package unnamed

/**
 * Runs blocks on one shared scope built from the scheduler's dispatcher.
 */
object ScopeLauncher {

    val scope = ScopeFactory.create(scheduler.toDispatcher())

    fun launch(block: () -> Unit) = CoroutineLauncher.launch(scope) { block() }
}
