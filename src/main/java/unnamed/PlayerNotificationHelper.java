/*
 * Static notification hooks that take a listener, a notification id and a flag; both post and
 * cancel have empty bodies, so they never reach the listener.
 */
package unnamed;

import android.app.Notification;

import androidx.media3.ui.PlayerNotificationManager;

public final class PlayerNotificationHelper {

  public static void postNotification(
      PlayerNotificationManager.NotificationListener listener,
      int notificationId,
      Notification notification,
      boolean ongoing) {}

  public static void cancelNotification(
      PlayerNotificationManager.NotificationListener listener,
      int notificationId,
      boolean dismissedByUser) {}
}
