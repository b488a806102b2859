/*
 * Writes log lines to Android's log, then to each registered LogSink2 under the list's lock; level
 * checks defer to LogPolicy.
 */
package unnamed

internal object Logger5 {

    private val listeners =
        mutableListOf<LogSink2>()

    @PublishedApi
    internal fun log(priority: Int, tag: String, message: String) {
        android.util.Log.println(priority, tag, message)
        synchronized(listeners) {
            listeners.forEach { it.log(priority, tag, message) }
        }
    }

    @PublishedApi
    internal fun isLoggable(minLevel: LogLevel2): Boolean = LogPolicy.isEnabled(minLevel)
}
