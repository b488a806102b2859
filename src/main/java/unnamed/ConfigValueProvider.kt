package unnamed

import android.app.Application
import android.text.TextUtils
import okio.internal.D
import okio.internal.G
import okio.internal.s
import okio.internal.z

/**
 * ValueProvider
 * 配置值提供者，提供配置相关的值和事件处理
 */
class ConfigValueProvider : StorageBridge, ActivityLifecycleListener, AdListener {

    companion object {
        private fun prefetchData(context: Application) {
            DeviceIdentity.getOrFetchAdId(context)
        }

        private fun applicationContext(): Application = ApplicationHolder.getApplication()
    }

    /**
     * 获取布尔值
     */
    override fun getBoolean(key: String, intValue: Int, strValue: String?): Boolean? {
        val ctx = applicationContext()

        when {
            key.equals(ConfigKeys.KEY_NETWORK_CONNECTED, ignoreCase = true) -> {
                return NetworkUtils.isNetworkConnected()
            }
            key.equals(ConfigKeys.KEY_WIFI_CONNECTED, ignoreCase = true) -> {
                return NetworkUtils.isWifiConnected()
            }
            key.equals(ConfigKeys.KEY_STATE_ENABLED, ignoreCase = true) -> {
                return StateManager.getInstance().isEnabled()
            }
            key.equals(ConfigKeys.KEY_DEFAULT_CHECK, ignoreCase = true) -> {
                return AppLauncher.checkDefault(ctx)
            }
            key.equals(ConfigKeys.KEY_TARGET_CHECK, ignoreCase = true) -> {
                return AppLauncher.checkTarget(ctx, strValue!!)
            }
            key.equals(ConfigKeys.KEY_EXPERIMENT_ENABLED, ignoreCase = true) -> {
                return ExperimentTracker.instance.isEnabled()
            }
            key.equals(ConfigKeys.KEY_MOBILE_CONNECTED, ignoreCase = true) -> {
                return NetworkUtils.isMobileConnected()
            }
            key.equals(ConfigKeys.KEY_STATE_ACTIVE, ignoreCase = true) -> {
                return StateManager.getInstance().isActive()
            }
            key.equals(ConfigKeys.KEY_REMOTE_BOOLEAN, ignoreCase = true) -> {
                return AppInfo.getInstance().hasFlag(strValue!!)
            }
            key.equals(ConfigKeys.KEY_HAS_SERVER_TIME, ignoreCase = true) -> {
                return z.l.a().e() > 0L
            }
            key.equals(ConfigKeys.KEY_STORED_FLAG, ignoreCase = true) -> {
                try {
                    val result = AppIdentityProvider.getInstance().getInt(strValue ?: "", 0)
                    return result == 1
                } catch (e: Exception) {
                    Log.error(ConfigKeys.TAG, G.a("") + e)
                }
                return false
            }
        }

        return null
    }

    /**
     * 获取整数值
     */
    override fun getInt(key: String, intValue: Int, strValue: String?): Int? {
        val ctx = applicationContext()

        when {
            key.equals(ConfigKeys.KEY_REMOTE_VERSION, ignoreCase = true) -> {
                try {
                    return AppIdentityProvider.getInstance().getInt(ConfigKeys.KEY_REMOTE_VERSION)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return 0
            }
            key.equals(ConfigKeys.KEY_STATE_LEVEL, ignoreCase = true) -> {
                return StateManager.getInstance().getLevel()
            }
            key.equals(ConfigKeys.KEY_SCREEN_HEIGHT, ignoreCase = true) -> {
                val currentActivity = ActivityStack.activities().firstOrNull()
                if (currentActivity != null) {
                    return ScreenUtils.getScreenHeight(currentActivity)
                }
                return null
            }
            key.equals(ConfigKeys.KEY_EXPERIMENT_GROUP, ignoreCase = true) -> {
                return ExperimentTracker.instance.getGroup()
            }
            key.equals(ConfigKeys.KEY_VERSION_CODE, ignoreCase = true) -> {
                return AppVersionInfo.getVersionCode(ctx)
            }
            key.equals(ConfigKeys.KEY_INSTALL_DAYS, ignoreCase = true) -> {
                return InstallTimeInfo.getInstallDays()
            }
            key.equals(ConfigKeys.KEY_REMOTE_INT, ignoreCase = true) -> {
                return AppIdentityProvider.getInstance().getInt(strValue!!)
            }
            key.equals(ConfigKeys.KEY_STORED_INT, ignoreCase = true) -> {
                try {
                    return AppIdentityProvider.getInstance().getInt(strValue ?: "")
                } catch (e: Exception) {
                    Log.error(ConfigKeys.TAG, G.a("") + e)
                }
                return 0
            }
        }

        return null
    }

    /**
     * 获取长整型值
     */
    override fun getLong(key: String, intValue: Int, strValue: String?): Long? {
        if (key.equals(ConfigKeys.KEY_CURRENT_TIME, ignoreCase = true)) {
            if (AppInfo.getInstance().hasFlag(G.a(""))) {
                Log.debug(ConfigKeys.TAG, G.a(""))
                return System.currentTimeMillis()
            } else {
                Log.debug(ConfigKeys.TAG, G.a(""))
                return z.l.a().e()
            }
        }

        return null
    }

    /**
     * 获取字符串值
     */
    override fun getString(key: String, intValue: Int, strValue: String?): String? {
        val ctx = applicationContext()

        when {
            key.equals(ConfigKeys.KEY_NETWORK_TYPE, ignoreCase = true) -> {
                return NetworkUtils.getNetworkTypeName()
            }
            key.equals(ConfigKeys.KEY_VERSION_NAME, ignoreCase = true) -> {
                return if (strValue != null && strValue.isNotEmpty()) {
                    PackageUtils.getVersionName(ctx, strValue).toString()
                } else {
                    AppVersionInfo.getAppVersion()
                }
            }
            key.equals(ConfigKeys.KEY_APP_INFO, ignoreCase = true) -> {
                return s.a.a(ctx).toString()
            }
            key.equals(ConfigKeys.KEY_TEXT_INFO, ignoreCase = true) -> {
                return if (strValue != null) {
                    s.a.a(strValue).toString()
                } else {
                    ""
                }
            }
            key.equals(ConfigKeys.KEY_TEXT_INFO_FULL, ignoreCase = true) -> {
                return if (strValue != null) {
                    s.a.a(strValue, true).toString()
                } else {
                    ""
                }
            }
            key.equals(ConfigKeys.KEY_CONFIG_ID, ignoreCase = true) -> {
                return AppIdentityProvider.getInstance().getString2(ConfigKeys.KEY_CONFIG_ID, "")
            }
            key.equals(ConfigKeys.KEY_EXPERIMENT_VALUE, ignoreCase = true) -> {
                return ExperimentTracker.instance.getInfo(G.a("")).toString()
            }
            key.equals(ConfigKeys.KEY_EXPERIMENT_EXTRA, ignoreCase = true) -> {
                return ExperimentTracker.instance.getInfo(G.a("")).toString()
            }
            key.equals(ConfigKeys.KEY_PACKAGE_NAME, ignoreCase = true) -> {
                return ctx.packageName
            }
            key.equals(ConfigKeys.KEY_APP_INFO, ignoreCase = true) -> {
                return s.a.a(ctx).toString()
            }
            key.equals(ConfigKeys.KEY_CACHED_INFO, ignoreCase = true) -> {
                val ipInfo = PrefsStore.getString(G.a(""))
                if (ipInfo.isEmpty()) {
                    ThreadUtil.executor().execute {
                        prefetchData(ctx)
                    }
                }
                return ipInfo
            }
            key.equals(ConfigKeys.KEY_VERSION_CODE, ignoreCase = true) -> {
                return AppVersionInfo.getVersionCode(ctx).toString()
            }
            key.equals(ConfigKeys.KEY_EXPERIMENT_ID, ignoreCase = true) -> {
                return ExperimentTracker.instance.getExperimentId()
            }
            key.equals(ConfigKeys.KEY_REMOTE_STRING, ignoreCase = true) -> {
                return AppIdentityProvider.getInstance().getString2(strValue!!, "")
            }
            key.equals(ConfigKeys.KEY_SERVICE_STRING, ignoreCase = true) -> {
                return D.b.a().n()
            }
            key.equals(ConfigKeys.KEY_APP_PACKAGE, ignoreCase = true) -> {
                return ctx.packageName
            }
            key.equals(ConfigKeys.KEY_STORED_STRING, ignoreCase = true) -> {
                try {
                    return AppIdentityProvider.getInstance().getString2(strValue ?: "", "")
                } catch (e: Exception) {
                    Log.debug(ConfigKeys.TAG, e.message.toString())
                }
                return ""
            }
        }

        return null
    }

    /**
     * 获取浮点值
     */
    override fun getFloat(key: String, intValue: Int, strValue: String?): Float? {
        if (key.equals(ConfigKeys.KEY_REMOTE_FLOAT, ignoreCase = true)) {
            return AppIdentityProvider.getInstance().getDouble(strValue!!, 0.0).toFloat()
        }

        return null
    }

    /**
     * 获取双精度值
     */
    override fun getDouble(key: String, intValue: Int, strValue: String?): Double? {
        if (key.equals(ConfigKeys.KEY_STORED_DOUBLE, ignoreCase = true)) {
            applicationContext()
            return try {
                AppIdentityProvider.getInstance().getDouble(strValue ?: "", 0.0)
            } catch (e: Exception) {
                Log.error(ConfigKeys.TAG, G.a("") + e)
                0.0
            }
        }

        return null
    }

    override fun getBooleanWithDefault(key: String?, strValue: String?, intValue: Int): Boolean? {
        val ctx = applicationContext()

        when {
            key.equals(ConfigKeys.KEY_OPEN_GAID, ignoreCase = true) -> {
                val gaid = if (TextUtils.isEmpty(strValue)) {
                    DeviceIdentity.getOrFetchAdId(ctx)
                } else {
                    strValue
                }
                return AppLauncher.openById(ctx, gaid)
            }
            key.equals(ConfigKeys.KEY_OPEN_OAID, ignoreCase = true) -> {
                val oaid = if (TextUtils.isEmpty(strValue)) {
                    AppIdentityProvider.getInstance().getOaid(ctx)
                } else {
                    strValue
                }
                return AppLauncher.openById(ctx, oaid)
            }
            key.equals(ConfigKeys.KEY_OPEN_MARKET, ignoreCase = true) -> {
                return AppLauncher.openMarket(ctx, strValue)
            }
            key.equals(ConfigKeys.KEY_OPEN_LINK, ignoreCase = true) -> {
                return AppLauncher.openLink(ctx, strValue ?: "")
            }
            key.equals(ConfigKeys.KEY_OPEN_SETTINGS, ignoreCase = true) -> {
                return AppLauncher.openSettings(ctx)
            }
            key.equals(ConfigKeys.KEY_OPEN_BY_ID, ignoreCase = true) -> {
                return AppLauncher.openById(ctx, strValue)
            }
            key.equals(ConfigKeys.KEY_OPEN_HOME, ignoreCase = true) -> {
                return AppLauncher.openHome(ctx)
            }
            key.equals(ConfigKeys.KEY_OPEN_PAGE, ignoreCase = true) -> {
                return AppLauncher.openPage(ctx, strValue)
            }
        }

        return super.getBooleanWithDefault(key, strValue, intValue)
    }

    /**
     * 处理值
     */
    override fun putString(key: String?, intValue: Int, boolValue: Boolean, strValue: String?) {
        if (key.equals(ConfigKeys.KEY_OPEN_LINK, ignoreCase = true) && strValue != null && strValue.isNotEmpty()) {
            val ctx = applicationContext()
            AppLauncher.openLink(ctx, strValue)
        }
    }

    /**
     * 应用值
     */
    override fun putValue(key: String?, intValue: Int, boolValue: Boolean, strValue: String?, anyValue: Any?) {
        if (key.equals(ConfigKeys.KEY_STATE_LEVEL, ignoreCase = true)) {
            try {
                StateManager.getInstance().setLevel(anyValue as Int)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (key.equals(ConfigKeys.KEY_SERVICE_SWITCH, ignoreCase = true)) {
            D.b.a().a(boolValue)
        }
    }

    /**
     * 处理事件
     */
    override fun remove(key: String?, intValue: Int, strValue: String?) {
        if (key != null) {
            when (key) {
                ConfigKeys.EVENT_STATE_REFRESH -> {
                    StateManager.getInstance().refresh()
                }
                G.a(""), ConfigKeys.EVENT_SERVICE_REGISTER -> {
                    D.b.a().a(this)
                }
                else -> {}
            }
        }
    }

    override fun onFailed(errorMessage: String?, errorCode: String) {
        GameBridge.remove(ConfigKeys.EVENT_SERVICE_FAILED, 0, "")
    }

    override fun onSuccess() {
        GameBridge.remove(ConfigKeys.EVENT_SERVICE_SUCCESS, 0, "")
    }

    override fun onMediaSourceChange() {
        // 媒体源变化回调
    }

    override fun serverTime(timestamp: Long) {
        GameBridge.remove(ConfigKeys.EVENT_SERVER_TIME, 0, timestamp.toString())
    }
}
