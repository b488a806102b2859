/*
 * Gives static no-op counterparts of ExoPlayer's Player.Listener callbacks. Each method takes the
 * listener as its first argument, followed by the parameters of the callback it mirrors. Every
 * body is empty, so a call reads no argument and changes nothing on the listener, on any player or
 * on the arguments. The class keeps no state, so the methods can be called in any order and from
 * any thread. Five of them carry @Deprecated and behave exactly like the rest.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Empty default implementations of Player.Listener callbacks.
 */
public final class PlayerListenerStubs {

    /**
     * No reference argument is dereferenced here or anywhere in this class, so null timelines,
     * metadata or other objects pass without a NullPointerException.
     */
    public static void onTimelineChanged(Player.Listener listener, Timeline timeline, int reason) {
    }

    public static void onMetadata(Player.Listener listener, Metadata metadata) {
    }

    public static void onPlayerErrorChanged(Player.Listener listener, @Nullable PlaybackException playbackException) {
    }

    public static void onRepeatModeChanged(Player.Listener listener, int repeatMode) {
    }

    public static void onRenderedFirstFrame(Player.Listener listener) {
    }

    /**
     * Both PositionInfo values and the reason code are accepted and ignored, so no position state
     * is kept between calls.
     */
    public static void onPositionDiscontinuity(Player.Listener listener, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int reason) {
    }

    /**
     * The raw List type accepts a list of any element type without a cast. No element is read.
     */
    @Deprecated
    public static void onCueList(Player.Listener listener, List cues) {
    }

    public static void onCues(Player.Listener listener, CueGroup cueGroup) {
    }

    /**
     * Any increment, including zero or a negative value, is accepted without a check.
     */
    public static void onSeekBackIncrementChanged(Player.Listener listener, long incrementMs) {
    }

    public static void onIsPlayingChanged(Player.Listener listener, boolean isPlaying) {
    }

    public static void onDeviceInfoChanged(Player.Listener listener, DeviceInfo deviceInfo) {
    }

    public static void onTrackSelectionParametersChanged(Player.Listener listener, TrackSelectionParameters trackSelectionParameters) {
    }

    public static void onDurationChanged(Player.Listener listener, long durationMs) {
    }

    public static void onLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    @Deprecated
    public static void onPlayerReset(Player.Listener listener) {
    }

    public static void onTracksChanged(Player.Listener listener, Tracks tracks) {
    }

    public static void onPlayerError(Player.Listener listener, PlaybackException playbackException) {
    }

    /**
     * The flag and the reason code are ignored together, so no combination of the two is rejected.
     */
    public static void onPlayWhenReadyChanged(Player.Listener listener, boolean playWhenReady, int reason) {
    }

    public static void onMediaMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    @Deprecated
    public static void onPlayerStateChanged(Player.Listener listener, int state) {
    }

    @Deprecated
    public static void onStateChanged(Player.Listener listener, boolean playWhenReady, int playbackState) {
    }

    public static void onAvailableCommandsChanged(Player.Listener listener, Player.Commands commands) {
    }

    /**
     * Width and height are not range-checked, so zero or negative sizes are accepted like any
     * other.
     */
    public static void onSurfaceSizeChanged(Player.Listener listener, int width, int height) {
    }

    public static void onMediaItemTransition(Player.Listener listener, @Nullable MediaItem mediaItem, int reason) {
    }

    public static void onPlaybackSuppressionChanged(Player.Listener listener, int value) {
    }

    public static void onPlaybackParametersChanged(Player.Listener listener, PlaybackParameters playbackParameters) {
    }

    public static void onVideoSizeChanged(Player.Listener listener, VideoSize videoSize) {
    }

    /**
     * The volume is neither clamped nor validated, so values outside the usual range, and NaN, are
     * accepted.
     */
    public static void onVolumeChanged(Player.Listener listener, float volume) {
    }

    public static void onPlaylistMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    public static void onSeekForwardIncrementChanged(Player.Listener listener, long incrementMs) {
    }

    /**
     * The device volume and the muted flag are not compared or stored, so contradictory pairs
     * cause no error.
     */
    public static void onDeviceVolumeChanged(Player.Listener listener, int volume, boolean muted) {
    }

    public static void onPlaybackSuppressionReasonChanged(Player.Listener listener, int reason) {
    }

    public static void onSkipSilenceEnabledChanged(Player.Listener listener, boolean enabled) {
    }

    public static void onPlaybackStateChanged(Player.Listener listener, int playbackState) {
    }

    public static void onShuffleModeEnabledChanged(Player.Listener listener, boolean enabled) {
    }

    /**
     * Neither the player nor the Events set is queried, so no event flags are checked and nothing
     * is dispatched to the other methods here.
     */
    public static void onEvents(Player.Listener listener, Player player, Player.Events events) {
    }

    @Deprecated
    public static void onLoadingStateChanged(Player.Listener listener, boolean isLoading) {
    }

    public static void onAudioAttributesChanged(Player.Listener listener, AudioAttributes audioAttributes) {
    }
}
