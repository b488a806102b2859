// Stand-in for AppLovin MAX's native ad view (not served here), with only the members the app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import stubs.ads.PlaceholderAd;

/**
 * Holds the binder's main view. On a load, MaxNativeAdLoader fills it: the stand-in's fixed
 * {@link #TITLE}, {@link #BODY}, {@link #ADVERTISER} and {@link #CALL_TO_ACTION} texts, a grey
 * icon, and a placeholder view in the media group. Views the layout lacks are skipped.
 */
public class MaxNativeAdView extends FrameLayout {
    public static final String TITLE = "Placeholder ad";
    public static final String BODY = "A stand-in native ad";
    public static final String ADVERTISER = "Stand-in";
    public static final String CALL_TO_ACTION = "Open";

    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        if (binder.mainView != null) {
            addView(binder.mainView);
        }
    }

    void fill() {
        setText(binder.titleId, TITLE);
        setText(binder.bodyId, BODY);
        setText(binder.advertiserId, ADVERTISER);
        setText(binder.callToActionId, CALL_TO_ACTION);
        View icon = find(binder.iconId);
        if (icon != null) {
            icon.setBackgroundColor(Color.GRAY);
        }
        View media = find(binder.mediaId);
        if (media instanceof ViewGroup) {
            ((ViewGroup) media).removeAllViews();
            PlaceholderAd.showIn((ViewGroup) media);
        }
    }

    private void setText(int id, String text) {
        View view = find(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    private View find(int id) {
        return id == 0 ? null : findViewById(id);
    }
}
