package unnamed;

import io.bidmachine.media3.exoplayer.ExoPlaybackException;
import io.bidmachine.media3.exoplayer.Renderer;

public final class RendererControls {
    public static void setRendererVolumes(Renderer renderer, float leftVolume, float rightVolume) throws ExoPlaybackException {
    }

    public static void resetRenderer(Renderer renderer) {
    }
}
