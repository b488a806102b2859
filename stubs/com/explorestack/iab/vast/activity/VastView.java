// Stand-in for the VAST player view of explorestack's IAB library (not served here); only the type is named.
package com.explorestack.iab.vast.activity;

import android.content.Context;
import android.widget.FrameLayout;

public class VastView extends FrameLayout {
    public VastView(Context context) {
        super(context);
    }
}
