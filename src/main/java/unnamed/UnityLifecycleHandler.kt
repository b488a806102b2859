package unnamed

import android.app.Activity
import android.view.Window
import com.unity3d.player.UnityPlayer
import org.json.JSONObject

/**
 * This is implementation of [ActivityLifecycleListener] used by Unity applications and
 * implement Unity player related functionality on Android.
 */
class UnityLifecycleHandler : ActivityLifecycleListener, StorageBridge {
    private var unityPlayer: UnityPlayer? = null
    private var created = false

    override fun onCreate(activity: Activity) {
        if (activity == UnityPlayer.currentActivity) return
        // Finish previous activity and replace it with main Unity one
        UnityPlayer.currentActivity?.finish()
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Make sure the extra is present, empty if missing
        val extraKey =
            LookupStrings.lookup("")
        val extraValue =
            activity.intent.getStringExtra(extraKey)
        activity.intent.putExtra(extraKey, extraValue ?: "")
        unityPlayer = UnityPlayer(activity)
        activity.setContentView(unityPlayer)
        unityPlayer?.requestFocus()
        created = true
    }

    override fun onStart(activity: Activity) {
        // ignore
    }

    override fun onResume(activity: Activity) {
        if (created) unityPlayer?.resume()
    }

    override fun onPause(activity: Activity) {
        if (created) unityPlayer?.pause()
    }

    override fun onStop(activity: Activity) {
        // ignore
    }

    override fun onDestroy(activity: Activity) {
        if (created) unityPlayer?.destroy()
    }

    override fun onWindowFocusChanged(activity: Activity, hasFocus: Boolean) {
        if (created) unityPlayer?.windowFocusChanged(hasFocus)
    }

    // Describes the methods of [StorageBridge] so that they can be called by name
    override fun setConfig(config: JSONObject) {
        val reflectionData = JSONObject()
        reflectionData.put(
            LookupStrings.lookup(""),
            StorageBridge::class.java.name
        )
        val methods = StorageBridge::class.java.methods

        for (method in methods) {
            val returnClassName = method.returnType.name
            val argsCount = method.genericParameterTypes.size

            if (
                (
                    method.genericParameterTypes.isNotEmpty() &&
                        method.genericParameterTypes[0] == Activity::class.java
                    ) ||
                method.name == LookupStrings.lookup("") ||
                method.name == LookupStrings.lookup("") ||
                method.name == LookupStrings.lookup("")
            ) {
                continue
            }

            val requestMethodID = when {
                returnClassName.contains(
                    LookupStrings.lookup(""),
                    true
                ) -> LookupStrings.lookup("")
                returnClassName.contains(
                    LookupStrings.lookup(""),
                    true
                ) -> LookupStrings.lookup("")
                returnClassName.contains(
                    LookupStrings.lookup(""),
                    true
                ) -> LookupStrings.lookup("")
                returnClassName.contains(
                    LookupStrings.lookup(""),
                    true
                ) -> LookupStrings.lookup("")
                returnClassName.contains(
                    LookupStrings.lookup(""),
                    true
                ) && argsCount == 3 -> LookupStrings.lookup("")
                returnClassName.contains(
                    LookupStrings.lookup(""),
                    true
                ) -> LookupStrings.lookup("")
                returnClassName.contains(
                    LookupStrings.lookup(""),
                    true
                ) && argsCount == 3 && method.genericParameterTypes[1] == String::class.java -> LookupStrings.lookup("")
                returnClassName.contains(
                    LookupStrings.lookup(""),
                    true
                ) && argsCount == 3 && method.genericParameterTypes[1] == Int::class.javaPrimitiveType -> LookupStrings.lookup("")
                argsCount == 3 && method.genericParameterTypes[1] == Int::class.javaPrimitiveType -> LookupStrings.lookup("")
                argsCount == 4 && method.genericParameterTypes[1] == Int::class.javaPrimitiveType -> LookupStrings.lookup("")
                argsCount == 5 && method.genericParameterTypes[1] == Int::class.javaPrimitiveType -> LookupStrings.lookup("")
                else -> ""
            }

            if (!requestMethodID.isNullOrEmpty()) {
                reflectionData.put(requestMethodID, method.name)
            }
        }
        config.put(LookupStrings.lookup(""), reflectionData)
    }

    override fun getBoolean(
        flagName: String,
        useDefault: Int,
        prefFileName: String
    ): Boolean? {
        return ParamCodec.resolveBoolean(this, flagName, useDefault, prefFileName)
    }

    override fun getInt(key: String, defaultValue: Int, prefFileName: String): Int? {
        return ParamCodec.resolveInteger(this, key, defaultValue, prefFileName)
    }

    override fun getLong(key: String, defaultValue: Int, prefFileName: String): Long? {
        return ParamCodec.resolveLong(this, key, defaultValue, prefFileName)
    }

    override fun getFloat(key: String, defaultValue: Int, prefFileName: String): Float? {
        return ParamCodec.resolveFloat(this, key, defaultValue, prefFileName)
    }

    override fun getDouble(key: String, defaultValue: Int, prefFileName: String): Double? {
        return ParamCodec.resolveDouble(this, key, defaultValue, prefFileName)
    }

    override fun getString(configName: String, schemaName: Int, tableName: String): String? {
        return ParamCodec.resolveString(this, configName, schemaName, tableName)
    }

    override fun getObject(key: String, defaultValueObject: Int, prefFileName: String): Any? {
        return ParamCodec.resolveObject(this, key, defaultValueObject, prefFileName)
    }

    override fun putValue(
        namespace: String,
        itemId: Int,
        vatSwitch: Boolean,
        debugInfo: String,
        value: Any
    ) {
        ParamCodec.writeFlag(this, namespace, itemId, vatSwitch, debugInfo, value)
    }

    override fun putString(namespace: String, itemId: Int, vatSwitch: Boolean, debugInfo: String?) {
        ParamCodec.writeFlagged(this, namespace, itemId, vatSwitch, debugInfo)
    }

    override fun remove(namespace: String, itemId: Int, debugInfo: String) {
        ParamCodec.writeString(this, namespace, itemId, debugInfo)
    }

    override fun getBooleanWithDefault(
        defaultValues: String,
        key: String,
        defaultValue: Int
    ): Boolean? {
        return ParamCodec.resolveBooleanPair(this, defaultValues, key, defaultValue)
    }
}
