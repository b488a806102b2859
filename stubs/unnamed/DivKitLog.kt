// Stand-in for DivKit's logging switches (not served here): which levels print, and the debug parsing-error listener.
package unnamed

import android.util.Log

enum class LogLevel2(val priority: Int) { WARN(Log.WARN), ERROR(Log.ERROR) }

fun interface LogSink2 {
    fun log(priority: Int, tag: String, message: String)
}

object LogPolicy {
    /** The lowest level that prints. */
    @JvmStatic var minLevel = LogLevel2.WARN

    @JvmStatic fun isEnabled(level: LogLevel2): Boolean = level.priority >= minLevel.priority
    @JvmStatic fun isEnabled(): Boolean = isEnabled(LogLevel2.ERROR)
    @JvmStatic fun error(tag: String, message: String?, e: Throwable) { Log.e(tag, message, e) }
}

object Log2 {
    @JvmStatic fun isEnabled(): Boolean = LogPolicy.isEnabled()
    @JvmStatic fun error(message: String?, e: Throwable) = LogPolicy.error("DivKit", message, e)
}

/** Logs each parsing error with its message at debug level. */
class DebugErrorListener private constructor() : ErrorListener {
    override fun onErrorWithMessage(e: Exception, message: String) { Log.d("ParsingErrorLogger", message, e) }
    override fun onError(e: Exception) { Log.d("ParsingErrorLogger", e.message, e) }

    companion object {
        @JvmField val instance = DebugErrorListener()
    }
}
