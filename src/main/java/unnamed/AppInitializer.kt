package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The user properties that the app sets, the last value under each name. */
object AppInitializer {

    /**
     * A concurrent map, so properties may be set from any thread; a repeated name overwrites its
     * value.
     */
    private val userProperties = ConcurrentHashMap<String, String>()

    fun setUserProperty(name: String, value: String) {
        userProperties[name] = value
    }
}
