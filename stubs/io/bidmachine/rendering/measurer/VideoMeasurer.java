// Stand-in for BidMachine's video viewability measurer (not served here): what a video element tells it.
package io.bidmachine.rendering.measurer;

import android.view.View;
import android.view.ViewGroup;

import io.bidmachine.rendering.model.Error;

public interface VideoMeasurer {
    void onViewCreated(View view);

    void onViewAddedToContainer(View view, ViewGroup container);

    void onViewReady(View view);

    void onShown();

    void onClicked();

    void onError(Error error);

    void onMediaStarted(long duration, float volume);

    void onMediaResumed();

    void onMediaPaused();

    void onMediaFirstQuartile();

    void onMediaMidpoint();

    void onMediaThirdQuartile();

    void onMediaCompleted();

    void onMediaSkipped();

    void onMediaVolumeChanged(float volume);

    /** Ends the measuring, then runs [onDestroyed]. */
    void destroy(Runnable onDestroyed);
}
