/*
 * Declares start, stop and destroy callbacks for an object tied to a lifecycle.
 */
package unnamed;

public interface LifecycleAware {
    void onDestroy();

    void onStart();

    void onStop();
}
