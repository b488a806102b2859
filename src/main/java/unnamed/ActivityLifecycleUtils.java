/*
 * Static hooks for each activity lifecycle event and for window focus changes, each taking a
 * listener and the activity; every body is empty, so calls have no effect.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLifecycleUtils {
    public static void onActivityResumed(ActivityLifecycleListener obj, Activity activity) {
    }

    public static void onActivityPaused(ActivityLifecycleListener obj, Activity activity) {
    }

    public static void onActivityStopped(ActivityLifecycleListener obj, Activity activity) {
    }

    public static void onActivityCreated(
            ActivityLifecycleListener obj,
            Activity activity) {
    }

    public static void onActivityStarted(ActivityLifecycleListener obj, Activity activity) {
    }

    /**
     * Takes one extra boolean beside the listener and activity; like the other hooks, it reads
     * none of its arguments.
     */
    public static void onWindowFocusChanged(
            ActivityLifecycleListener obj,
            Activity activity,
            boolean z) {
    }

    public static void onActivityDestroyed(ActivityLifecycleListener obj, Activity activity) {
    }
}
