// Stand-in for Pangle's rewarded ad (not served here), with only the members the app calls.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import stubs.ads.PlaceholderAd;

/**
 * Answers are posted to the main thread. {@link #loadAd}: an empty placement id fails with
 * {@code onError(}{@link #EMPTY_PLACEMENT_ID}{@code , msg)}; otherwise {@code onAdLoaded}.
 * {@link #show}: a placeholder on the Activity's content and {@code onAdShowed}; closed one
 * PlaceholderAd.SHOW_MS later: {@code onUserEarnedReward}, then {@code onAdDismissed}. A second
 * show does nothing.
 */
public class PAGRewardedAd implements PAGClientBidding {
    /** The stand-in's error code for an empty placement id. */
    public static final int EMPTY_PLACEMENT_ID = 40000;

    private PAGRewardedAdInteractionListener listener;
    private boolean shown;

    private PAGRewardedAd() {}

    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        PlaceholderAd.post(() -> {
            if (PlaceholderAd.isEmpty(placementId)) {
                listener.onError(EMPTY_PLACEMENT_ID, "placement id is empty");
            } else {
                listener.onAdLoaded(new PAGRewardedAd());
            }
        });
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        PlaceholderAd.showFullScreen(activity, () -> listener.onAdShowed(), () -> {
            listener.onUserEarnedReward(new PAGRewardItem());
            listener.onAdDismissed();
        });
    }

    /** The stand-in has no one to tell. */
    @Override
    public void win(Double price) {}
}
