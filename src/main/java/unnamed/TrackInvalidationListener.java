package unnamed;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public final class TrackInvalidationListener implements TrackSelector.InvalidationListener {
    /**
     * Holds no state, so one shared instance serves all registrations.
     */
    public static final TrackInvalidationListener instance = new TrackInvalidationListener();

    private TrackInvalidationListener() {
    }

    @Override
    public final void onTrackSelectionsInvalidated() {
        // DownloadHelper's own invalidation listener (a private lambda there), which does nothing.
    }

    @Override
    public void onRendererCapabilitiesChanged(Renderer renderer) {
        // The interface's default.
        TrackSelector.InvalidationListener.super.onRendererCapabilitiesChanged(renderer);
    }
}
