// Stand-in for Bigo's splash loader (not served here), with only the members the app calls.
package sg.bigo.ads.api;

import stubs.ads.PlaceholderAd;

/**
 * {@link #loadAd} posts to the main thread: an empty slot id fails with {@code onError} (AdError
 * {@link #EMPTY_SLOT_ID}, the stand-in's code); otherwise {@code onAdLoaded} with a SplashAd whose
 * bid is the stand-in's fixed eCPM {@link #PRICE} (USD).
 */
public class SplashAdLoader {
    public static final int EMPTY_SLOT_ID = 1001;
    public static final double PRICE = 2.0;

    private final AdLoadListener<SplashAd> listener;

    private SplashAdLoader(AdLoadListener<SplashAd> listener) {
        this.listener = listener;
    }

    public void loadAd(SplashAdRequest request) {
        PlaceholderAd.post(() -> {
            if (PlaceholderAd.isEmpty(request.slotId)) {
                listener.onError(new AdError(EMPTY_SLOT_ID, "slot id is empty"));
            } else {
                listener.onAdLoaded(new SplashAd(new Bid(PRICE)));
            }
        });
    }

    public static class Builder {
        private AdLoadListener<SplashAd> listener;

        public Builder withAdLoadListener(AdLoadListener<SplashAd> listener) {
            this.listener = listener;
            return this;
        }

        public SplashAdLoader build() {
            return new SplashAdLoader(listener);
        }
    }
}
