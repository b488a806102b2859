package unnamed;

import io.bidmachine.media3.exoplayer.Renderer;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelector;

public final class TrackInvalidationListener implements TrackSelector.InvalidationListener {
    /**
     * Holds no state, so one shared instance serves all registrations.
     */
    public static final TrackInvalidationListener instance = new TrackInvalidationListener();

    private TrackInvalidationListener() {
    }

    @Override
    public final void onTrackSelectionsInvalidated() {
        DownloadHelper.y7sP();
    }

    @Override
    public void onRendererCapabilitiesChanged(Renderer renderer) {
        // Handled by the shared RendererListeners helper rather than in this class.
        RendererListeners.onRendererCapabilitiesChanged(this, renderer);
    }
}
