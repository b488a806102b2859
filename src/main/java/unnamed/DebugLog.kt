package unnamed

/** Log of the start-up checks and network helpers: each line goes to logcat under its tag. */
object DebugLog {

    /** Attribution's config turns the log on or off (AttributionManager.initialize); on until then. */
    @Volatile
    private var enabled = true

    fun setEnabled(on: Boolean) {
        enabled = on
    }

    fun log(tag: String, msg: String) {
        if (enabled) android.util.Log.d(tag, msg)
    }

    fun info(tag: String, msg: String) {
        if (enabled) android.util.Log.i(tag, msg)
    }

    fun d(tag: String, msg: String) {
        if (enabled) android.util.Log.d(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        if (enabled) android.util.Log.w(tag, msg)
    }
}
