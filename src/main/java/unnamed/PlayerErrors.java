package unnamed;

import androidx.annotation.Nullable;

import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.exoplayer.ExoPlayer;

public final class PlayerErrors {
    @Nullable
    public static PlaybackException getPlayerError(ExoPlayer thisError) {
        return thisError.getPlayerError();
    }
}
