/*
 * Static hooks for ad loader events. Each takes a listener and the event data, then returns
 * without using either, so no event is passed on to the listener.
 */
package unnamed;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class AdsLoaderListeners {
    public static void onAdsLoaderStopped(AdsLoader.EventListener eventListener) {
    }

    public static void onAdPlaybackState(AdsLoader.EventListener eventListener,
                                         AdPlaybackState adPlaybackState) {
    }

    /**
     * The load exception and data spec are ignored, like the arguments of the other hooks.
     */
    public static void onAdLoadError(AdsLoader.EventListener eventListener,
                                     AdsMediaSource.AdLoadException adLoadException,
                                     DataSpec dataSpec) {
    }

    public static void onAdsLoaded(AdsLoader.EventListener eventListener) {
    }
}
