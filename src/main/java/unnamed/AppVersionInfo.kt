package unnamed

import android.content.Context

/** The app's own version, as its package declares it. */
object AppVersionInfo {

    @JvmStatic
    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
}
