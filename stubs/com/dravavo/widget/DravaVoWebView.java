// Stand-in for AlgoriX's ad web view (not served here): a plain WebView.
package com.dravavo.widget;

import android.content.Context;
import android.webkit.WebView;

public class DravaVoWebView extends WebView {
    public DravaVoWebView(Context context) {
        super(context);
    }
}
