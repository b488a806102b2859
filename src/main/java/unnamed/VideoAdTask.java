package unnamed;

import io.bidmachine.rendering.internal.adform.video.a;
import io.bidmachine.rendering.internal.j;

public final class VideoAdTask implements j {

    public final a videoAd;

    public VideoAdTask(a videoAd) {
        this.videoAd = videoAd;
    }

    @Override
    public final void onRun() {
        a.LxW3Nj1(videoAd);
    }

    @Override
    public void onThrows(Throwable e) {
        TaskDefaults.handleThrows(this, e);
    }

    @Override
    public void run() {
        TaskDefaults.execute(this);
    }

}
