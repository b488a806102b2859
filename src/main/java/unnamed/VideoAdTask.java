/*
 * Runnable that triggers a player update for one video ad element. run does not call onRun itself;
 * it passes this task to SafeRunner.runSafely.
 */
package unnamed;

import io.bidmachine.rendering.internal.adform.video.VideoAdElement;
import io.bidmachine.rendering.internal.SafeRunnable;

public final class VideoAdTask implements SafeRunnable {

    public final VideoAdElement videoAd;

    public VideoAdTask(VideoAdElement videoAd) {
        this.videoAd = videoAd;
    }

    @Override
    public final void onRun() {
        VideoAdElement.dispatchPlayerUpdateExternal(videoAd);
    }

    @Override
    public void onThrows(Throwable e) {
        // Keeps the SafeRunnable default handling for thrown errors.
        SafeRunnable.super.onThrows(e);
    }

    @Override
    public void run() {
        SafeRunner.runSafely(this);
    }

}
