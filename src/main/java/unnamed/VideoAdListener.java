/*
 * Extends AdListener3 with callbacks for video start, video completion and the reward for an ad.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface VideoAdListener extends AdListener3 {

    void onAdVideoStarted(@NotNull Ad ad);

    void onAdVideoComplete(@NotNull Ad ad);

    void onRewarded(@NotNull Ad ad);
}
