package unnamed;

import android.view.View;

import io.bidmachine.rendering.internal.j;
import io.bidmachine.rendering.utils.UiUtils;

/**
 * Task whose onRun passes the held view to UiUtils.eDa; run and onThrows both go through
 * RunnableHelper.
 */
public final class ViewTask implements j {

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
        RunnableHelper.reportThrowable(this, th);
    }

    @Override
    public void run() {
        RunnableHelper.execute(this);
    }
}
