/*
 * Playback commands start, pause, stop and setSize, added on top of TimerStateHolder.
 */
package unnamed;

public interface PlaybackControl extends TimerStateHolder {

    void start();

    void setSize(int width, int height);

    void pause();

    void stop();

}
