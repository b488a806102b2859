// Stand-in for Mintegral's rewarded video handler (not served here), with only the members the app calls.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;
import stubs.ads.PlaceholderAd;

/**
 * Answers are posted to the main thread. {@link #load()}: an empty unit id fails with
 * {@code onVideoLoadFail}; otherwise ready, {@code onLoadSuccess} and {@code onVideoLoadSuccess}.
 * {@link #show()} (not ready, or made with a context that is not an Activity: {@code onShowFail}):
 * a placeholder on the Activity's content and {@code onAdShow}; closed one PlaceholderAd.SHOW_MS
 * later: {@code onVideoComplete}, then {@code onAdClose} with a complete view's RewardInfo
 * ({@link #REWARD_NAME}, {@link #REWARD_AMOUNT}).
 */
public class MBRewardVideoHandler {
    public static final String REWARD_NAME = "reward";
    public static final String REWARD_AMOUNT = "1";

    private final Context context;
    private final MBridgeIds ids;
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.unitId = unitId;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        load(true, "unit id is empty");
    }

    /** Loads unless the unit id is empty or [tokenGiven] is false, failing then with [failure]. */
    protected void load(boolean tokenGiven, String failure) {
        PlaceholderAd.post(() -> {
            if (PlaceholderAd.isEmpty(unitId) || !tokenGiven) {
                listener.onVideoLoadFail(ids, failure);
                return;
            }
            ready = true;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready || !(context instanceof Activity)) {
            String msg = ready ? "no Activity to show the ad on" : "ad is not ready";
            PlaceholderAd.post(() -> listener.onShowFail(ids, msg));
            return;
        }
        ready = false;
        PlaceholderAd.showFullScreen((Activity) context, () -> listener.onAdShow(ids), () -> {
            listener.onVideoComplete(ids);
            listener.onAdClose(ids, new RewardInfo(true, REWARD_NAME, REWARD_AMOUNT));
        });
    }

    public void clearVideoCache() {
        ready = false;
    }
}
