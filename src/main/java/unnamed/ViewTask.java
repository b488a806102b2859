package unnamed;

import android.view.View;

import io.bidmachine.rendering.internal.SafeRunnable;
import io.bidmachine.rendering.utils.UiUtils;

/**
 * Task whose onRun passes the held view to UiUtils.eDa; run goes through SafeRunner and onThrows
 * to SafeRunnable's default.
 */
public final class ViewTask implements SafeRunnable {

    public final View view;

    public ViewTask(View view) {
        this.view = view;
    }

    @Override
    public final void onRun() {
        UiUtils.eDa(this.view);
    }

    @Override
    public void onThrows(Throwable th) {
        SafeRunnable.super.onThrows(th);
    }

    @Override
    public void run() {
        SafeRunner.runSafely(this);
    }
}
