package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.internal.SafeRunnable;

import unnamed.RunnableHelper;

/**
 * Handed to the measurer's destroy so that player teardown runs when the measurer triggers it.
 */
public final class PlayerDestroyTask implements SafeRunnable {
    public final VideoAdElement videoAd;

    public PlayerDestroyTask(VideoAdElement videoAdElement) {
        this.videoAd = videoAdElement;
    }

    @Override
    public final void onRun() {
        // This only posts the teardown to the UI thread.
        videoAd.destroyPlayer();
    }

    @Override
    public void onThrows(Throwable e) {
        // Errors thrown while running are routed through RunnableHelper.
        RunnableHelper.onThrows(this, e);
    }

    @Override
    public void run() {
        RunnableHelper.run(this);
    }
}
