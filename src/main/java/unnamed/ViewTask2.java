package unnamed;

import io.bidmachine.rendering.internal.j;
import io.bidmachine.rendering.internal.view.f;

public final class ViewTask2 implements j {
    public final f view;

    public ViewTask2(f page) {
        this.view = page;
    }

    /**
     * Passes the stored view to the static f.bsi.
     */
    @Override
    public void onRun() {
        f.bsi(this.view);
    }

    @Override
    public void onThrows(Throwable e) {
        SafeRunnableDefaults.onThrows(this, e);
    }

    /**
     * run and onThrows both delegate to SafeRunnableDefaults, passing this task.
     */
    @Override
    public void run() {
        SafeRunnableDefaults.run(this);
    }
}
