/*
 * Contract for a video player: it takes options and a video source, is driven by play, pause, stop
 * and release, and exposes its duration and readiness as StateFlows for observers.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface PlaybackController extends TimerStateHolder, EventSink2, StatefulComponent, ConfigListener {

    void setOptions(@NotNull PlayerOptions options);

    void release();

    void pause();

    @NotNull
    String getTag();

    boolean isPlaying();

    @NotNull
    StateFlow<StableValue<Long>> getDurationFlow();

    void play();

    void setMuted(boolean z);

    void setVideoSource(@NotNull VideoSource source);

    void setLooping(boolean z);

    void stop();

    @NotNull
    StateFlow<Boolean> getReadyFlow();
}
