/*
 * Typed front end over the default AppPreferences store: put dispatches on the runtime type of the
 * value and commits it, and each getter reads through read, which turns a ClassCastException into
 * the supplied default.
 */
package unnamed

object PrefsStore {
    val instance: PrefsStore
        get() = this

    /**
     * Values of any type other than Boolean, String, Int, Float or Long are not stored and no
     * error is raised.
     */
    fun put(key: String, obj: Any){
        if (obj is Boolean){
            AppPreferences.getDefault().putBooleanCommit(key,obj)
        } else if (obj is String){
            AppPreferences.getDefault().putStringCommit(key,obj)
        }else if (obj is Int){
            AppPreferences.getDefault().putIntCommit(key,obj)
        }else if (obj is Float){
            AppPreferences.getDefault().putFloatCommit(key,obj)
        }else if (obj is Long){
            AppPreferences.getDefault().putLongCommit(key,obj)
        }

    }
    fun getLong(key: String, defaultValue: Long = 0L): Long{
        return read(defaultValue) { AppPreferences.getDefault().getLong(key,defaultValue) }
    }
    fun getString(key: String): String {
        // An empty string is also the fallback when the stored value has another type.
        return read("") { AppPreferences.getDefault().getStringOrEmpty(key) }
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return read(defaultValue) { AppPreferences.getDefault().getInt(key,defaultValue) }
    }

    fun getStringOr(key: String, default: String): String {
        return read(default) { AppPreferences.getDefault().getString(key,default) }
    }
    fun getBoolean(key: String, default: Boolean = false): Boolean {
        return read(default) { AppPreferences.getDefault().getBoolean(key,default) }
    }

    // The keys are hidden strings, blank in this source, so values of different types meet under
    // one key: a value of another type reads as the default.
    private inline fun <T> read(default: T, get: () -> T): T =
        try {
            get()
        } catch (e: ClassCastException) {
            // Only ClassCastException is caught; other failures from the getter propagate to the
            // caller.
            default
        }
}
