package unnamed;

import io.bidmachine.rendering.internal.adform.video.a;
import io.bidmachine.rendering.internal.j;

/**
 * Task whose onRun passes the held video element to a.y7sP; run and onThrows both go through
 * RunnableHelper.
 */
public final class VideoTask implements j {

    public final a video;

    public VideoTask(a videoAdElement) {
        this.video = videoAdElement;
    }

    @Override
    public final void onRun() {
        a.y7sP(video);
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
