// Stand-in for Bigo's native loader (not served here), with only the members the app calls.
package sg.bigo.ads.api;

import stubs.ads.PlaceholderAd;

/**
 * {@link #loadAd} posts to the main thread: an empty slot id fails with {@code onError} (AdError
 * {@link #EMPTY_SLOT_ID}, the stand-in's code); otherwise {@code onAdLoaded} with a NativeAd whose
 * bid is the stand-in's fixed eCPM {@link #PRICE} (USD).
 */
public class NativeAdLoader {
    public static final int EMPTY_SLOT_ID = 1001;
    public static final double PRICE = 1.2;

    private final AdLoadListener<NativeAd> listener;

    private NativeAdLoader(AdLoadListener<NativeAd> listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        PlaceholderAd.post(() -> {
            if (PlaceholderAd.isEmpty(request.slotId)) {
                listener.onError(new AdError(EMPTY_SLOT_ID, "slot id is empty"));
            } else {
                listener.onAdLoaded(new NativeAd(new Bid(PRICE)));
            }
        });
    }

    public static class Builder {
        private AdLoadListener<NativeAd> listener;

        public Builder withAdLoadListener(AdLoadListener<NativeAd> listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(listener);
        }
    }
}
