package unnamed;

import io.bidmachine.rendering.internal.adform.video.VideoAdElement;
import io.bidmachine.rendering.internal.SafeRunnable;

/**
 * Task whose onRun passes the held video element to its player signal; run goes through SafeRunner
 * and onThrows to SafeRunnable's default.
 */
public final class VideoTask implements SafeRunnable {

    public final VideoAdElement video;

    public VideoTask(VideoAdElement videoAdElement) {
        this.video = videoAdElement;
    }

    @Override
    public final void onRun() {
        VideoAdElement.dispatchPlayerSignalExternal(video);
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
