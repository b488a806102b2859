/*
 * Static helpers over a media3 MediaSource. prepare forwards to prepareSource, while isSupported
 * and getInitialTimeline return fixed answers without reading the source.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaSource;

public final class MediaSourceUtils {
    @Deprecated
    @UnstableApi
    public static void prepare(
            MediaSource mediaSource,
            MediaSource.MediaSourceCaller caller,
            @Nullable TransferListener mediaTransferListener) {
        // This form takes no player id, so PlayerId.UNSET fills that argument.
        mediaSource.prepareSource(caller, mediaTransferListener, PlayerId.UNSET);
    }

    @UnstableApi
    public static boolean isSupported(MediaSource mediaSource) {
        // Every source is reported as supported.
        return true;
    }

    @UnstableApi
    @Nullable
    public static Timeline getInitialTimeline(MediaSource mediaSource) {
        // Null means no timeline is offered up front; callers must handle that.
        return null;
    }
}
