package unnamed

/** Log of the ad layer: each line goes to logcat under the caller's tag. */
object Logger {

    @JvmField
    val instance = this

    fun log(tag: String, msg: String) {
        android.util.Log.d(tag, msg)
    }

    fun d(tag: String, msg: String) = log(tag, msg)

    fun debug(tag: String, msg: String) = log(tag, msg)

    fun info(tag: String, msg: String) {
        android.util.Log.i(tag, msg)
    }

    fun i(tag: String, msg: String) = info(tag, msg)

    fun warn(tag: String, msg: String) {
        android.util.Log.w(tag, msg)
    }

    fun w(tag: String, msg: String) = warn(tag, msg)

    fun error(tag: String, msg: String) {
        android.util.Log.e(tag, msg)
    }

    fun e(tag: String, msg: String) = error(tag, msg)
}
