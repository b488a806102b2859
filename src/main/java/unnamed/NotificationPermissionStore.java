package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Saves whether the notification permission dialog has been requested previously. */
public class NotificationPermissionStore {

  /** Key for whether the notification permission has been requested. */
  private static final String HAS_REQUESTED_PERMISSION_KEY =
      "HAS_REQUESTED_NOTIFICATION_PERMISSION";

  /** Marks that the Notification permission has been requested. */
  public static void markPermissionRequested(Context context) {
    // apply returns before the write reaches disk. Reads through the same preferences still see
    // true at once.
    getPreferences(context).edit().putBoolean(HAS_REQUESTED_PERMISSION_KEY, true).apply();
  }

  /** Returns if the Notification permission has been requested. */
  public static boolean wasPermissionRequested(Context context) {
    // Stays false until marked; nothing here ever clears the flag.
    return getPreferences(context).getBoolean(HAS_REQUESTED_PERMISSION_KEY, false);
  }

  public static SharedPreferences getPreferences(Context context) {
    // The application context keeps an Activity from being held. Every caller shares this one
    // fixed file name.
    return context
            .getApplicationContext()
            .getSharedPreferences("com.google.androidbrowserhelper", Context.MODE_PRIVATE);
  }
}
