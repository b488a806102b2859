/*
 * Keeps one process-wide Application and keeps ActivityLifecycleTracker attached to whichever one
 * is current. setApplication must run before getApplication returns anything but null. A
 * replacement first detaches the tracker from the old application and then attaches it to the new
 * one, so at most one application is tracked at a time.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import okio.internal.G;

public final class ApplicationHolder {

    @SuppressLint("StaticFieldLeak")
    private static Application application;

    public static void setApplication(Application application) {
        if (application == null) {
            // A null argument is only logged; any application already stored stays in place.
            Log.e(G.a(""), G.a(""));
            return;
        }
        // The first call stores the application and attaches the tracker once.
        if (ApplicationHolder.application == null) {
            ApplicationHolder.application = application;
            ActivityLifecycleTracker.INSTANCE.attach(application);
        } else if (!ApplicationHolder.application.equals(application)) {
            Application oldApplication = ApplicationHolder.application;
            // The tracker is detached from the old application before the field changes, so it no
            // longer receives that application's events.
            ActivityLifecycleTracker.INSTANCE.detach(oldApplication);
            ApplicationHolder.application = application;
            ActivityLifecycleTracker.INSTANCE.attach(application);
        }
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Callers implement both methods; there are no defaults.
     */
    public interface ActivityListener {

        void onActivityStopped(Activity activity);

        void onActivityDestroyed(Activity activity);
    }

    /**
     * Every callback here does nothing, so a subclass overrides only the lifecycle events it needs
     * and inherits no-ops for the rest.
     */
    public static class ActivityCallbacks {

        public void onActivityCreated(@NonNull Activity activity) {

        }

        public void onActivityStarted(@NonNull Activity activity) {

        }

        public void onActivityResumed(@NonNull Activity activity) {

        }

        public void onActivityPaused(@NonNull Activity activity) {

        }

        public void onActivityStopped(@NonNull Activity activity) {

        }

        public void onStateChanged(@NonNull Activity activity, Lifecycle.Event event) {

        }

        public void onActivityDestroyed(@NonNull Activity activity) {

        }

    }

}
