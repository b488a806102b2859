/*
 * Builds and posts an ongoing notification with a custom layout. show fills a RemoteViews from
 * config resources and the stored language preference, registers a channel on Android O and later,
 * then posts it under an id derived from the package name. The manager is cached across calls, but
 * the views are rebuilt each time, so repeated calls replace the same notification. Any failure is
 * logged and null is returned.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat

/**
 * 常驻通知栏入口类
 */
object ResidentNotification {

    /**
     * System NotificationManager.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Rebuilt on every show call; it is only kept between calls, not reused.
     */
    private var remoteViews: RemoteViews? = null
    /**
     * Show resident notification.
     */
    fun show(context: Context): Notification? {
        try {
            // Fetched once and reused; the first fetch also logs an info event.
            if (notificationManager == null) {
                notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                LogHub.logger().info("s_perman")
            }
            remoteViews = RemoteViews(
                context.packageName,
                ResidentResources.getLayoutResId(context,LogHub.config().layoutName())
            )

            /**
             * Read notification language code.
             */
            val sharedPreferencesHelper =
                SharedPreferencesHelper.getDefaultInstance(context)
            // Falls back to the default language code when nothing was stored; this code selects
            // both localized strings below.
            val languageCode = sharedPreferencesHelper.getString(
                "key_notification_language_code",
                ResidentResources.getDefaultLanguageCode()
            )

            // The description is parsed as HTML in legacy mode, so markup in the localized string
            // renders instead of showing raw.
            remoteViews?.setTextViewText(
                ResidentResources.getViewId(context,"tv_description"),
                HtmlCompat.fromHtml(
                    LocalizedText.getLocalizedText(context, "residentText", languageCode),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )

            remoteViews?.setTextViewText(
                ResidentResources.getViewId(context,"tv_btn_text"),
                LocalizedText.getLocalizedText(context, "residentBtnText", languageCode)
            )

            remoteViews?.setImageViewResource(
                ResidentResources.getViewId(context,"iv_logo"),
                ResidentResources.getAppIcon(context)
            )

            remoteViews?.setTextViewText(
                ResidentResources.getViewId(context,"tv_app_name"),
                ResidentResources.getAppName(context)
            )

            remoteViews?.setImageViewResource(
                ResidentResources.getViewId(context,"iv_bg"),
                LogHub.config().backgroundResId()
            )

            LogHub.config().buttonResId()?.let {
                remoteViews?.setImageViewResource(
                    ResidentResources.getViewId(context,"iv_btn"),
                    it
                )
            }

            // With no button resource in the config, both the button image and its label are
            // hidden, so no empty button area shows.
            if(LogHub.config().buttonResId() == null){
                remoteViews?.setViewVisibility(
                    ResidentResources.getViewId(context, "iv_btn"),
                    View.GONE
                )
                remoteViews?.setViewVisibility(
                    ResidentResources.getViewId(context, "tv_btn_text"),
                    View.GONE
                )
            }

            /**
             * PendingIntent, based on FLAG_UPDATE_CURRENT.
             */

            val intent = Intent()
            // The extra marks the launch as coming from this notification; the action is
            // package-specific, so only activities filtering for it match.
            intent.putExtra("key_is_notification_click",true)
            intent.action = "custom.${context.packageName}.action"
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK is needed because the activity is started from a context that may not be an
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val mainPendingIntent = PendingIntent.getActivity(
                context,
                8888,
                intent,
                ResidentResources.getPendingIntentFlags(
                    134217728)
            )

            /**
             * Notification channel.
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id must match the id given to the builder below, or Android O and
                // later will not show the notification.
                val notificationChannel = NotificationChannel(
                    "${context.packageName}.permanent.channel.id",
                    "${context.packageName}.permanent.channel.name",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager?.createNotificationChannel(notificationChannel)
            }

            // One RemoteViews serves the collapsed, expanded and heads-up forms; ongoing plus no
            // auto-cancel keeps it after taps, and alert-once silences later updates.
            val notification =
                NotificationCompat.Builder(context, "${context.packageName}.permanent.channel.id")
                    .setSmallIcon(ResidentResources.getAppIcon(context))
                    .setCustomContentView(remoteViews)
                    .setCustomHeadsUpContentView(remoteViews)
                    .setCustomBigContentView(remoteViews)
                    .setContent(remoteViews)
                    .setContentIntent(mainPendingIntent)
                    .setAutoCancel(false)
                    .setOnlyAlertOnce(true)
                    .setOngoing(true)
                    .setGroup(context.packageName)
                    .build()

            // The id depends only on the package name length, e.g. a 15-character name gives
            // 10015, so every call updates the same notification.
            notificationManager?.notify(context.packageName.length + 10000, notification)

            return notification
        } catch (throwable: Throwable) {
            LogHub.errorLogger()
                .error("常驻通知栏加载异常：${throwable.message}")
        }
        return null
    }

}
