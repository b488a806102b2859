package unnamed

object PrefsStore {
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
        return AppPreferences.getDefault().getLong(key,defaultValue)
    }
    fun getString(key: String): String {
        return AppPreferences.getDefault().getStringOrEmpty(key)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return AppPreferences.getDefault().getInt(key,defaultValue)
    }

    fun getStringOr(key: String, default: String): String {
        return AppPreferences.getDefault().getString(key,default)
    }
    fun getBoolean(key: String, default: Boolean = false): Boolean {
        return AppPreferences.getDefault().getBoolean(key,default)
    }
}
