package unnamed

/**
 * Holds a reporter that is created on first access.
 */
internal open class LazyReporter(initReporter: () -> Reporter) {
    /**
     * initReporter runs only on first access; Kotlin's default lazy mode synchronizes that call.
     */
    private val reporter: Lazy<Reporter?> = lazy(initReporter)
}
