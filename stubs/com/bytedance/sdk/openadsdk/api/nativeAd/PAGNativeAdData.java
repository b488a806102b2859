// Stand-in for Pangle's native ad content (not served here), with only the members the app calls.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import stubs.ads.PlaceholderAd;

/**
 * The stand-in's fixed texts; the icon's URL is empty, so the app loads no image. The media view
 * (a placeholder) and the logo (a grey ImageView) are made with the context PAGSdk.init was given;
 * before init they are null.
 */
public class PAGNativeAdData {
    public static final String TITLE = "Placeholder ad";
    public static final String DESCRIPTION = "A stand-in native ad";
    public static final String BUTTON_TEXT = "Open";

    private final View mediaView;
    private final ImageView adLogoView;

    PAGNativeAdData(Context context) {
        mediaView = context == null ? null : PlaceholderAd.view(context);
        adLogoView = context == null ? null : new ImageView(context);
        if (adLogoView != null) {
            adLogoView.setBackgroundColor(Color.GRAY);
        }
    }

    public String getTitle() {
        return TITLE;
    }

    public String getDescription() {
        return DESCRIPTION;
    }

    public String getButtonText() {
        return BUTTON_TEXT;
    }

    public PAGImageItem getIcon() {
        return new PAGImageItem("");
    }

    public View getMediaView() {
        return mediaView;
    }

    public View getAdLogoView() {
        return adLogoView;
    }
}
