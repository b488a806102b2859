package unnamed;

import android.view.View;

import io.bidmachine.rendering.internal.j;
import io.bidmachine.rendering.utils.UiUtils;

/**
 * A task that passes its view to UiUtils when it runs.
 */
public final class ViewUpdateTask implements j {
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
        RunnableHelper.handleThrows(this, th);
    }

    @Override
    public void run() {
        // run goes through RunnableHelper rather than calling onRun directly.
        RunnableHelper.runSafely(this);
    }
}
