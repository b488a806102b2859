// Stand-in for BidMachine's video player listener (not served here): what a player reports.
package io.bidmachine.rendering.internal.adform.video.player;

import io.bidmachine.rendering.model.Error;

public interface PlayerListener {
    void onReady(VideoPlayer player);

    void onStarted(VideoPlayer player);

    void onResumed(VideoPlayer player);

    void onPaused(VideoPlayer player);

    void onCompleted(VideoPlayer player);

    void onActiveChanged(VideoPlayer player, boolean isActive);

    void onPlaybackError(VideoPlayer player, Error error);

    void onLoadError(VideoPlayer player, Error error);

    void onVolumeChanged(VideoPlayer player, float volume);

    void onFirstQuartile(VideoPlayer player);

    void onMidpoint(VideoPlayer player);

    void onThirdQuartile(VideoPlayer player);

    void onSkipped(VideoPlayer player);

    void onProgress(VideoPlayer player, long currentPosition);
}
