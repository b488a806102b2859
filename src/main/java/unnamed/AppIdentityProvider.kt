package unnamed

import android.content.Context
import android.text.TextUtils
import defpackage.R
import okio.internal.G
import org.json.JSONObject

class AppIdentityProvider private constructor() : Runnable {

    companion object {
        @JvmField val ENCODED_KEY: String = G.a("")

        private val instanceLazy = lazy { AppIdentityProvider() }

        @JvmStatic fun getLazy(): Lazy<AppIdentityProvider> = instanceLazy

        fun getInstance(): AppIdentityProvider = instanceLazy.value
    }

    private var cachedIntA = 0
    private var cachedIntB = 0
    private var context: Context? = null
    private val jsonCache: java.util.HashMap<String, JSONObject> = java.util.HashMap(20)
    private var cachedStringC = ""
    private var cachedStringD = ""
    private var cachedStringA = ""
    private var cachedStringE = ""
    private var cachedStringB = ""

    // Looks up the cache by raw id, then by resource name, before loading the JSON.
    private fun loadJson(context: Context?, rawRid: Int, stringId: Int): JSONObject? {
        if (context == null) {
            return null
        }

        val rawKey = rawRid.toString()
        val cached = jsonCache[rawKey]
        if (cached != null) {
            return cached
        }

        val resName = context.resources.getString(stringId)

        if (!TextUtils.isEmpty(resName)) {
            val cachedByName = jsonCache[resName]
            if (cachedByName != null) {
                return cachedByName
            }
        }

        val loaded = JsonResourceLoader.loadByRawId(context, rawRid)
        if (loaded != null) {
            jsonCache[rawKey] = loaded
            return loaded
        }

        val loaded2 = JsonResourceLoader.loadByName(context, resName)
        if (loaded2 != null) {
            jsonCache[resName] = loaded2
            return loaded2
        }

        val fallback = JsonResourceLoader.loadFallback(context, resName)
        if (fallback != null) {
            jsonCache[resName] = fallback
        }
        return fallback
    }

    fun getStringA(context: Context?): String {
        if (!TextUtils.isEmpty(this.cachedStringA)) {
            return this.cachedStringA!!
        }
        val config = getConfig(context)
        var result = ""
        if (config != null) {
            result = config.optString(G.a(""), "")
        }
        if (TextUtils.isEmpty(this.cachedStringA)) {
            this.cachedStringA = result
        }
        return result
    }

    fun getStringB(context: Context?): String {
        if (!TextUtils.isEmpty(this.cachedStringC)) {
            return this.cachedStringC!!
        }
        val config = getConfig(context)
        var result = ""
        if (config != null) {
            result = config.optString(G.a(""), "")
        }
        if (TextUtils.isEmpty(this.cachedStringC)) {
            this.cachedStringC = result
        }
        return result
    }

    fun getIntB(context: Context?): Int {
        if (this.cachedIntB != 0) {
            return this.cachedIntB
        }
        val config = getConfig(context)
        var result = 0
        if (config != null) {
            result = config.optInt(G.a(""))
        }
        if (result != 0) {
            this.cachedIntB = result
        }
        return result
    }

    fun getStringC(context: Context?): String {
        if (!TextUtils.isEmpty(this.cachedStringB)) {
            return this.cachedStringB!!
        }
        val config = getConfig(context)
        var result = ""
        if (config != null) {
            result = config.optString(G.a(""), "")
        }
        if (TextUtils.isEmpty(this.cachedStringB)) {
            this.cachedStringB = result
        }
        return result
    }

    fun getString2(name: String, fallback: String): String {
        val config = getConfig(context)
        return if (config != null) config.optString(name, fallback) else fallback
    }

    fun getInt(name: String, fallback: Int = 0): Int {
        val config = getConfig(context)
        return if (config != null) config.optInt(name, fallback) else fallback
    }

    fun getIntA(context: Context?): Int {
        if (this.cachedIntA != 0) {
            return this.cachedIntA
        }
        val config = getConfig(context)
        var result = 0
        if (config != null) {
            result = config.optInt(G.a(""))
        }
        if (result != 0) {
            this.cachedIntA = result
        }
        return result
    }

    fun initialize(context: Context) {
        this.context = context
        ThreadUtil.executor().execute(this)
    }

    fun getStringD(context: Context?): String {
        if (!TextUtils.isEmpty(this.cachedStringE)) {
            return this.cachedStringE!!
        }
        val config = getConfig(context)
        var result = ""
        if (config != null) {
            result = config.optString(G.a(""), "")
        }
        if (TextUtils.isEmpty(this.cachedStringE)) {
            this.cachedStringE = result
        }
        return result
    }

    override fun run() {
        val ctx = context
        if (ctx != null) {
            getConfig(ctx)
        }
    }

    /** The device's OAID: no provider of it is in this source, so it stays empty. */
    fun getOaid(context: Context?): String = ""

    fun getDouble(name: String, fallback: Double): Double {
        val config = getConfig(context)
        return if (config != null) config.optDouble(name, fallback) else fallback
    }

    fun getConfig(context: Context?): JSONObject? {
        return loadJson(context, R.raw.app_config, R.string.app_config_name)
    }
}
