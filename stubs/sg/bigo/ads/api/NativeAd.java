// Stand-in for Bigo's native ad (not served here), with only the members the app calls.
package sg.bigo.ads.api;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.util.List;
import stubs.ads.PlaceholderAd;

/**
 * The stand-in's fixed texts. {@link #registerViewForInteraction} puts a placeholder in the media
 * view, colours the icon grey and posts {@code onAdImpression()} once. Never expires; the
 * stand-in never closes a native ad.
 */
public class NativeAd implements Ad {
    public static final String TITLE = "Placeholder ad";
    public static final String DESCRIPTION = "A stand-in native ad";
    public static final String CALL_TO_ACTION = "Open";
    public static final String ADVERTISER = "Stand-in";

    private final Bid bid;
    private AdInteractionListener listener;
    private boolean impression;

    NativeAd(Bid bid) {
        this.bid = bid;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        return TITLE;
    }

    public String getDescription() {
        return DESCRIPTION;
    }

    public String getCallToAction() {
        return CALL_TO_ACTION;
    }

    public String getAdvertiser() {
        return ADVERTISER;
    }

    public void registerViewForInteraction(ViewGroup adView, MediaView mediaView, ImageView iconView,
                                           AdOptionsView optionsView, List<View> clickableViews) {
        if (mediaView != null) {
            mediaView.removeAllViews();
            PlaceholderAd.showIn(mediaView);
        }
        if (iconView != null) {
            iconView.setBackgroundColor(Color.GRAY);
        }
        PlaceholderAd.post(() -> {
            if (!impression && listener != null) {
                impression = true;
                listener.onAdImpression();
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
