package unnamed

import android.content.Context

/** The app's own version, as its package declares it. */
object AppVersionInfo {

    @JvmStatic
    fun getAppVersion(): String {
        val app = ApplicationHolder.getApplication()
        // A package without a versionName gives an empty string.
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }

    /**
     * The long code is cut to Int, so codes above Int.MAX_VALUE wrap.
     */
    @JvmStatic
    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
}
