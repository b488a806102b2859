/*
 * Static helper that accepts a load error policy and wait time and performs no action.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class LoadPolicyUtils {

    public static void noopBackoff(LoadErrorHandlingPolicy loadErrorHandlingPolicy,
                                   long msToWait) {
        // Intentionally does nothing.
    }
}
