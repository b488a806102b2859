package unnamed

/** Log of the start-up checks and network helpers, written through the app's [Log]. */
object DebugLog {

    fun log(tag: String, msg: String) = Log.sink.log(tag, msg)

    fun info(tag: String, msg: String) = Log.sink.info(tag, msg)

    fun d(tag: String, msg: String) = Log.sink.debug(tag, msg)
}
