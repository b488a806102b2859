/*
 * Passes null to a method on each non-null player. When both arguments are the same object,
 * including both being null, it returns early and touches neither.
 */
package unnamed;

import com.applovin.impl.y6;

public final class AudioPlayerSwapper {

    public static void swapPlayers(y6 nextMediaPlayer, y6 previousMediaPlayer) {
        if (nextMediaPlayer == previousMediaPlayer) {
            return;
        }

        if (previousMediaPlayer != null) {
            previousMediaPlayer.b(null);
        }
        if (nextMediaPlayer != null) {
            nextMediaPlayer.a((com.applovin.impl.z6.a) null);
        }
    }

}
