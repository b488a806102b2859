package unnamed

object AdPrefs {

    private fun getPrefs(addPrefix: Boolean): AppPreferences {
        return if (addPrefix) AppPreferences.getInstance(TimeFormatter.format()+ "sp_ad_name")
        else AppPreferences.getInstance("sp_ad_name")
    }

    fun putValue(key: String, any: Any, addPrefix: Boolean = false) {
        if (any is Boolean){
            getPrefs(addPrefix).putBoolean2(key, any, true)
        } else if (any is String){
            getPrefs(addPrefix).putString2(key, any, true)
        } else if (any is Int){
            getPrefs(addPrefix).putInt2(key, any, true)
        } else if (any is Float){
            getPrefs(addPrefix).putFloat2(key, any, true)
        } else if (any is Long){
            getPrefs(addPrefix).putLong2(key, any, true)
        }
    }

    fun getLong(key: String, default: Long, addPrefix: Boolean): Long{
        return getPrefs(addPrefix).getLong(key, default)
    }

    fun getInt(key: String, default: Int = 0, addPrefix: Boolean = false): Int{
        return getPrefs(addPrefix).getInt(key, default)
    }

    fun getFloat(key: String, default: Float = 0f, addPrefix: Boolean = false): Float{
        return getPrefs(addPrefix).getFloat(key, default)
    }

    fun getString(key: String, addPrefix: Boolean = false): String{
        return getPrefs(addPrefix).getStringOrEmpty(key)
    }

    fun clear() {
        AppPreferences.getInstance(TimeFormatter.format() + "sp_ad_name").clear2(true)
    }

}
