/*
 * SafeRunnable whose onRun hands its view to UiUtils.y7sP and whose onThrows defers to
 * SafeRunnable's default; the public view is fixed at construction.
 */
package unnamed;

import android.view.View;

import io.bidmachine.rendering.internal.SafeRunnable;
import io.bidmachine.rendering.utils.UiUtils;

public final class ViewUpdateTask implements SafeRunnable {
    public final View view;

    public ViewUpdateTask(View view) {
        this.view = view;
    }

    @Override
    public final void onRun() {
        UiUtils.y7sP(this.view);
    }

    @Override
    public void onThrows(Throwable th) {
        SafeRunnable.super.onThrows(th);
    }

    @Override
    public void run() {
        // run goes through SafeRunner rather than calling onRun directly.
        SafeRunner.runSafely(this);
    }
}
