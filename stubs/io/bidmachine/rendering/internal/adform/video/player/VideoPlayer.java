// Stand-in for BidMachine's video player type (not served here): what a video element asks of its player.
package io.bidmachine.rendering.internal.adform.video.player;

import android.net.Uri;
import android.view.View;

public interface VideoPlayer {
    void setListener(PlayerListener listener);

    View getView();

    void setSource(Uri uri);

    void prepare();

    void play();

    void pause();

    void update();

    void signal();

    void notifyEvent();

    void release();

    long getDuration();

    float getVolume();
}
