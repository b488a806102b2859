package unnamed;

import io.bidmachine.rendering.internal.adform.video.VideoAdElement;
import io.bidmachine.rendering.internal.SafeRunnable;

/**
 * Starts the wrapped element's player. Running it goes through SafeRunner, and its failures go to
 * SafeRunnable's default.
 */
public final class CallbackTask implements SafeRunnable {

    public final VideoAdElement wrapped;

    public CallbackTask(VideoAdElement wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final void onRun() {
        VideoAdElement.startPlayerExternal(this.wrapped);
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
