// Stand-in for BidMachine's UI task (not in this source) that pauses a video element's player.
package unnamed;

import io.bidmachine.rendering.internal.SafeRunnable;
import io.bidmachine.rendering.internal.adform.video.VideoAdElement;

public final class PauseTask implements SafeRunnable {
    public final VideoAdElement video;

    public PauseTask(VideoAdElement video) {
        this.video = video;
    }

    @Override
    public void onRun() {
        VideoAdElement.pausePlayerExternal(video);
    }

    @Override
    public void run() {
        SafeRunner.runSafely(this);
    }
}
