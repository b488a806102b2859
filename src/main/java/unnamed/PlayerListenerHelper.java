/*
 * Static counterparts of Player.Listener callbacks: each method takes the listener as its first
 * argument, followed by that callback's own parameters, and every body is empty, so calling any of
 * them has no effect and returns nothing.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.UnstableApi;

import java.util.List;

public final class PlayerListenerHelper {
    public static void onTrackSelectionParametersChanged(Player.Listener self, TrackSelectionParameters parameters) {}

    @UnstableApi
    public static void onMetadata(Player.Listener self, Metadata metadata) {}

    /**
     * Unlike onPlayerError, the error here is nullable; a null argument is accepted and, like
     * every parameter in this class, never read.
     */
    public static void onPlayerErrorChanged(Player.Listener self, @Nullable PlaybackException error) {}

    public static void onPlaybackSuppressionReasonChanged(Player.Listener self, int playbackSuppressionReason) {}

    public static void onRenderedFirstFrame(Player.Listener self) {}

    /**
     * Receives old and new positions plus an int reason; none of them is used.
     */
    public static void onPositionDiscontinuity(Player.Listener self, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}

    /**
     * The cue list is a raw List, so a list of any element type is accepted; the method is marked
     * deprecated and unstable.
     */
    @Deprecated
    @UnstableApi
    public static void onCuesList(Player.Listener self, List cues) {}

    public static void onCueGroupChanged(Player.Listener self, CueGroup cueGroup) {}

    public static void onSeekBackIncrementChanged(Player.Listener self, long seekBackIncrementMs) {}

    public static void onShuffleModeEnabledChanged(Player.Listener self, boolean shuffleModeEnabled) {}

    public static void onDeviceInfoChanged(Player.Listener self, DeviceInfo deviceInfo) {}

    public static void onTracksChanged(Player.Listener self, Tracks tracks) {}

    public static void onMaxSeekToPreviousPositionChanged(Player.Listener self, long maxSeekToPreviousPositionMs) {}

    public static void onSurfaceSizeChanged(Player.Listener self, int width, int height) {}

    public static void onIsLoadingChanged(Player.Listener self, boolean isLoading) {}

    public static void onVideoSizeChanged(Player.Listener self, VideoSize videoSize) {}

    public static void onPlayerError(Player.Listener self, PlaybackException error) {}

    public static void onPlayWhenReadyChanged(Player.Listener self, boolean playWhenReady, int reason) {}

    public static void onMediaMetadataChanged(Player.Listener self, MediaMetadata mediaMetadata) {}

    /**
     * Deprecated and unstable; the repeat mode arrives as an int and is ignored.
     */
    @Deprecated
    @UnstableApi
    public static void onRepeatModeChanged(Player.Listener self, int repeatMode) {}

    @Deprecated
    @UnstableApi
    public static void onPlayerStateChanged(Player.Listener self, boolean playWhenReady, int playbackState) {}

    public static void onAvailableCommandsChanged(Player.Listener self, Player.Commands commands) {}

    public static void onTimelineChanged(Player.Listener self, Timeline timeline, int reason) {}

    /**
     * mediaItem may be null, as the annotation allows; the reason is an int code, and neither is
     * read.
     */
    public static void onMediaItemTransition(Player.Listener self, @Nullable MediaItem mediaItem, int reason) {}

    @UnstableApi
    public static void onPlaybackStateChanged(Player.Listener self, int playbackState) {}

    public static void onPlaybackParametersChanged(Player.Listener self, PlaybackParameters playbackParameters) {}

    public static void onVolumeChanged(Player.Listener self, float volume) {}

    public static void onPlaylistMetadataChanged(Player.Listener self, MediaMetadata mediaMetadata) {}

    public static void onSeekForwardIncrementChanged(Player.Listener self, long seekForwardIncrementMs) {}

    /**
     * Takes the int state before the boolean, the reverse of onPlayerStateChanged; since the types
     * differ, a call with swapped arguments fails to compile rather than being accepted.
     */
    public static void onPlaybackStateAndReadyChanged(Player.Listener self, int playbackState, boolean playWhenReady) {}

    public static void onAudioSessionIdChanged(Player.Listener self, int audioSessionId) {}

    public static void onIsPlayingChanged(Player.Listener self, boolean playing) {}

    /**
     * Device volume is an int here, while onVolumeChanged takes a float; both are ignored.
     */
    public static void onDeviceVolumeChanged(Player.Listener self, int volume) {}

    public static void onSkipSilenceEnabledChanged(Player.Listener self, boolean skipSilenceEnabled) {}

    /**
     * Receives the player and its Events; the body ignores both, so nothing is dispatched from
     * here.
     */
    public static void onEvents(Player.Listener self, Player player, Player.Events events) {}

    /**
     * Deprecated loading callback taking the same boolean as onIsLoadingChanged; both are empty.
     */
    @Deprecated
    @UnstableApi
    public static void onLoadingChanged(Player.Listener self, boolean isLoading) {}

    public static void onAudioAttributesChanged(Player.Listener self, AudioAttributes audioAttributes) {}
}
