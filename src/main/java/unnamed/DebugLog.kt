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
}
