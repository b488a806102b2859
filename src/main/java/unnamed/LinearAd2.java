package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Implementers supply the PlaybackController and AdStateProvider methods plus the ones below.
 */
public interface LinearAd2 extends PlaybackController, AdStateProvider {

    @NotNull
    StateFlow<Boolean> isPlaying();

    @NotNull
    StateFlow2<AdLoadState> loadState();


    void release();
}
