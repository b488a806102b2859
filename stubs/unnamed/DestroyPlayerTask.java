// Stand-in for BidMachine's UI task (not in this source) that releases a video element's player.
package unnamed;

import io.bidmachine.rendering.internal.SafeRunnable;
import io.bidmachine.rendering.internal.adform.video.VideoAdElement;

public final class DestroyPlayerTask implements SafeRunnable {
    public final VideoAdElement video;

    public DestroyPlayerTask(VideoAdElement video) {
        this.video = video;
    }

    @Override
    public void onRun() {
        VideoAdElement.releasePlayerExternal(video);
    }

    @Override
    public void run() {
        SafeRunner.runSafely(this);
    }
}
