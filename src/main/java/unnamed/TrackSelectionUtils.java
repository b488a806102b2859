/*
 * No-op static hooks for an ExoTrackSelection: enabling, disabling and playback changes do
 * nothing, and shouldCancelChunkLoad always returns false, so no chunk load is ever cancelled
 * through these hooks.
 */
package unnamed;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.List;

public final class TrackSelectionUtils {
    public static boolean shouldCancelChunkLoad(
            ExoTrackSelection obj,
            long j,
            Chunk chunk,
            List list) {
        return false;
    }

    public static void onEnable(ExoTrackSelection obj) {
    }

    public static void onPlayingChanged(ExoTrackSelection obj, boolean z) {
    }

    public static void onDisable(ExoTrackSelection obj) {
    }
}
