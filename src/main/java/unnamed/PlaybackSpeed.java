/*
 * Three playback speeds, each carrying a multiplier: 0.5, 1.0 and 1.5 times.
 */
package unnamed;

public enum PlaybackSpeed {
    LOW(0.5f),
    NORMAL(1.0f),
    HIGH(1.5f),
    ;

    private final float speedMultiplier;

    PlaybackSpeed(float multiplier) {
        this.speedMultiplier = multiplier;
    }
}
