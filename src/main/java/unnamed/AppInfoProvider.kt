/*
 * Supplies the app's label, package name and version name, reading them from the package manager
 * on first success and caching the result.
 */
package unnamed

import android.content.Context
import com.moloco.sdk.internal.services.AppInfo
import com.moloco.sdk.internal.services.PackageUtils
import com.moloco.sdk.internal.services.Provider

 internal class AppInfoProvider(private val context: Context) : Provider<AppInfo> {

    private var cachedInfo: AppInfo? = null

    override operator fun invoke(): AppInfo {
        val info = cachedInfo
        if (info != null) {
            return info
        }
        var newInfo: AppInfo? = null
        try {
            val appName = context.packageManager.getApplicationLabel(context.applicationInfo).toString()
            val packageName = PackageUtils.getPackageInfo(context)
            val bundleName = packageName.packageName
            val version = packageName.versionName
            // Only a successful read is cached, so a failed attempt is retried on the next call.
            newInfo = AppInfo(appName, bundleName, version).also { cachedInfo = it }
        } catch (ignore: Throwable) {
            // Falls back to an empty AppInfo below.
        }
        // If reading fails, an AppInfo made of three empty strings is returned instead of
        // throwing.
        return newInfo ?: AppInfo("", "", "")
    }
}
