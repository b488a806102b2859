// Stand-in for BidMachine's video player (not served here, obfuscated): media3's ExoPlayer on a TextureView, telling its listener when it is ready, starts, resumes, pauses, ends, fails or changes volume.
package io.bidmachine.rendering.internal.adform.video.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import io.bidmachine.rendering.model.Error;

import unnamed.VideoSurfaceHandler;

public class e implements VideoPlayer, TextureView.SurfaceTextureListener, Player.Listener {
    private final ExoPlayer player;
    private final TextureView view;
    private PlayerListener listener;
    private boolean ready;
    private boolean started;

    public e(Context context) {
        player = new ExoPlayer.Builder(context).build();
        player.addListener(this);
        view = new TextureView(context);
        view.setSurfaceTextureListener(this);
    }

    @Override
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setSource(Uri uri) {
        player.setMediaItem(MediaItem.fromUri(uri));
    }

    @Override
    public void prepare() {
        player.prepare();
    }

    @Override
    public void play() {
        player.play();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void update() {
    }

    @Override
    public void signal() {
    }

    @Override
    public void notifyEvent() {
    }

    @Override
    public void release() {
        player.release();
    }

    /** Whether release has let the player go. */
    public boolean isReleased() {
        return player.isReleased();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public float getVolume() {
        return player.getVolume();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (listener == null) {
            return;
        }
        if (state == Player.STATE_READY && !ready) {
            ready = true;
            listener.onReady(this);
        } else if (state == Player.STATE_ENDED) {
            listener.onCompleted(this);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (listener == null) {
            return;
        }
        if (isPlaying && !started) {
            started = true;
            listener.onStarted(this);
        }
        if (isPlaying) {
            listener.onResumed(this);
        } else {
            listener.onPaused(this);
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        if (listener != null) {
            listener.onPlaybackError(this, Error.create(error));
        }
    }

    @Override
    public void onVolumeChanged(float volume) {
        if (listener != null) {
            listener.onVolumeChanged(this, volume);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        player.setVideoSurface(new Surface(texture));
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        player.clearVideoSurface();
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
        VideoSurfaceHandler.onSurfaceTextureSizeChanged(this, texture, width, height);
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
        VideoSurfaceHandler.onSurfaceTextureUpdated(this, texture);
    }
}
