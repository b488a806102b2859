// Stand-in for the overlay element style of explorestack's IAB library (not served here): visibility, opacity, hide delay, content key, size, gravity, margins and background, merged over one another and applied to a view and its layout params.
package com.explorestack.iab.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class AdConfig {
    public Boolean visible;
    public Float opacity;
    public Float hideAfter;
    public String contentKey;
    public Integer widthDp;
    public Integer heightDp;
    public Integer gravity;
    public Integer marginDp;
    public Integer backgroundColor;

    /** A copy of this style with the values [other] sets put over it. */
    public AdConfig merge(@Nullable AdConfig other) {
        AdConfig merged = new AdConfig();
        merged.visible = pick(other == null ? null : other.visible, visible);
        merged.opacity = pick(other == null ? null : other.opacity, opacity);
        merged.hideAfter = pick(other == null ? null : other.hideAfter, hideAfter);
        merged.contentKey = pick(other == null ? null : other.contentKey, contentKey);
        merged.widthDp = pick(other == null ? null : other.widthDp, widthDp);
        merged.heightDp = pick(other == null ? null : other.heightDp, heightDp);
        merged.gravity = pick(other == null ? null : other.gravity, gravity);
        merged.marginDp = pick(other == null ? null : other.marginDp, marginDp);
        merged.backgroundColor = pick(other == null ? null : other.backgroundColor, backgroundColor);
        return merged;
    }

    private static <T> T pick(@Nullable T over, T base) {
        return over != null ? over : base;
    }

    public boolean isVisible() {
        return visible == null || visible;
    }

    public float getOpacity() {
        return opacity == null ? 1f : opacity;
    }

    @Nullable
    public Float getHideAfter() {
        return hideAfter;
    }

    @Nullable
    public String getContentKey() {
        return contentKey;
    }

    public int getWidth(Context context) {
        return widthDp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : px(context, widthDp);
    }

    public int getHeight(Context context) {
        return heightDp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : px(context, heightDp);
    }

    public void applyToFrameLayoutParams(FrameLayout.LayoutParams params) {
        if (gravity != null) {
            params.gravity = gravity;
        }
    }

    public void applyToRelativeLayoutParams(RelativeLayout.LayoutParams params) {
        if (gravity == null) {
            return;
        }
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        params.addRule(vertical == Gravity.TOP ? RelativeLayout.ALIGN_PARENT_TOP
                : vertical == Gravity.BOTTOM ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.CENTER_VERTICAL);
        params.addRule(horizontal == Gravity.LEFT ? RelativeLayout.ALIGN_PARENT_LEFT
                : horizontal == Gravity.RIGHT ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.CENTER_HORIZONTAL);
    }

    public void applyMargins(Context context, ViewGroup.MarginLayoutParams params) {
        if (marginDp != null) {
            int margin = px(context, marginDp);
            params.setMargins(margin, margin, margin, margin);
        }
    }

    public void applyToView(Context context, View view) {
        if (backgroundColor != null) {
            view.setBackgroundColor(backgroundColor);
        }
    }

    private static int px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
