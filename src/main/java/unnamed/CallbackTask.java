package unnamed;

import io.bidmachine.rendering.internal.adform.video.a;
import io.bidmachine.rendering.internal.j;

/**
 * Hands the wrapped object to a static call on its own type. Running it and handling its failures
 * both go through RunnableHelper.
 */
public final class CallbackTask implements j {

    public final a wrapped;

    public CallbackTask(a wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final void onRun() {
        a.D9V48o(this.wrapped);
    }

    @Override
    public void onThrows(Throwable th) {
        RunnableHelper.onThrows(this, th);
    }

    @Override
    public void run() {
        RunnableHelper.run(this);
    }
}
