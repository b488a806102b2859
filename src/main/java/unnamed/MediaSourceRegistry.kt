package unnamed

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Where the install's media source (its attribution) is published to the app: the listeners told
 * of each change, and the values last published. It is enabled once a media source is known.
 */
object MediaSourceRegistry {

    private val listeners = CopyOnWriteArraySet<MediaSourceChangeListener>()

    @Volatile
    var token = ""
        private set

    @Volatile
    var appKey = ""
        private set

    @Volatile
    var deviceInfo = ""
        private set

    fun isEnabled(): Boolean = token.isNotEmpty()

    /** Adds [listener]; a [sticky] one is told at once when a media source is already known. */
    internal fun register(listener: MediaSourceChangeListener, sticky: Boolean) {
        listeners.add(listener)
        if (sticky && isEnabled()) listener.onMediaSourceChange()
    }
}
