package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens what the game asks for from the app's context: another app by its package id, the market's
 * page of an app, a link, this app's settings, the home screen or one of this app's pages. Each
 * answers whether an activity was started.
 */
object AppLauncher {

    private const val MARKET_PACKAGE = "com.android.vending"

    /** Whether the market app is installed. */
    fun checkDefault(context: Context): Boolean = checkTarget(context, MARKET_PACKAGE)

    /** Whether the app [packageName] is installed. */
    fun checkTarget(context: Context, packageName: String): Boolean =
        PackageUtils.getPackageInfo(context, packageName) != null

    /**
     * getLaunchIntentForPackage gives null for an app with no launcher entry, which start turns
     * into false.
     */
    fun openById(context: Context, packageName: String?): Boolean =
        !packageName.isNullOrEmpty() && start(context, context.packageManager.getLaunchIntentForPackage(packageName))

    /** The market's page of [packageName], or of this app when none is given. */
    fun openMarket(context: Context, packageName: String?): Boolean {
        val id = if (packageName.isNullOrEmpty()) context.packageName else packageName
        return start(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
    }

    fun openLink(context: Context, url: String): Boolean =
        url.isNotEmpty() && start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    fun openSettings(context: Context): Boolean = start(
        context,
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
    )

    fun openHome(context: Context): Boolean =
        start(context, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))

    /** This app's activity of class [className]. */
    fun openPage(context: Context, className: String?): Boolean =
        !className.isNullOrEmpty() && start(context, Intent().setComponent(ComponentName(context, className)))

    private fun start(context: Context, intent: Intent?): Boolean {
        if (intent == null) return false
        return try {
            // NEW_TASK is required when the context is not an activity, such as the application's;
            // without it startActivity throws.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: Exception) {
            Log.sink.error(ConfigKeys.TAG, "cannot open $intent", e)
            false
        }
    }
}
