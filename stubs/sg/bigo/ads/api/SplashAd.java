// Stand-in for Bigo's splash ad (not served here), with only the members the app calls.
package sg.bigo.ads.api;

import android.view.ViewGroup;
import stubs.ads.PlaceholderAd;

/**
 * {@link #showInAdContainer}: a placeholder in the container and {@code onAdImpression()}, posted;
 * closed one PlaceholderAd.SHOW_MS later: the placeholder removed, {@code onAdFinished()}, then
 * {@code onAdClosed()} (unless the app destroyed the ad on onAdFinished). A second show does
 * nothing. Never expires.
 */
public class SplashAd implements Ad {
    private final Bid bid;
    private SplashAdInteractionListener listener;
    private boolean shown;

    SplashAd(Bid bid) {
        this.bid = bid;
    }

    public void setAdInteractionListener(SplashAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInAdContainer(ViewGroup container) {
        if (shown) {
            return;
        }
        shown = true;
        PlaceholderAd.showInGroup(container, () -> {
            if (listener != null) {
                listener.onAdImpression();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdFinished();
            }
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }

    @Override
    public Bid getBid() {
        return bid;
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
