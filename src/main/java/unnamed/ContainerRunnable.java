package unnamed;

import android.view.ViewGroup;

import io.bidmachine.rendering.internal.adform.video.a;
import io.bidmachine.rendering.internal.j;

public final class ContainerRunnable implements j {

    public final a adform;
    public final ViewGroup container;

    public ContainerRunnable(a adform, ViewGroup viewGroup) {
        this.adform = adform;
        this.container = viewGroup;
    }

    @Override
    public final void onRun() {
        a.eDa(this.adform, this.container);
    }

    @Override
    public void onThrows(Throwable e) {
        SafeRunnableDefaults.onThrows(this, e);
    }

    @Override
    public void run() {
        SafeRunnableDefaults.run(this);
    }
}
