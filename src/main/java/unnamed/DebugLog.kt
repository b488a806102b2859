package unnamed

/** Log of the start-up checks and network helpers: each line goes to logcat under its tag. */
object DebugLog {

    fun log(tag: String, msg: String) {
        android.util.Log.d(tag, msg)
    }

    fun info(tag: String, msg: String) {
        android.util.Log.i(tag, msg)
    }

    fun d(tag: String, msg: String) {
        android.util.Log.d(tag, msg)
    }

    /** The game bridge's log: bridge calls (log) and what the game asks to print (print). */
    object LogSink {
        fun log(tag: String, msg: String) {
            android.util.Log.d(tag, msg)
        }

        fun print(tag: String, msg: String) {
            android.util.Log.i(tag, msg)
        }
    }
}
