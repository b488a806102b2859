// Stand-in for Amazon APS's MRAID controller (not served here): only its constructor is called.
package com.amazon.device.ads;

import android.view.View;

public abstract class DTBAdMRAIDController {
    protected DTBAdMRAIDController(View adView) {
    }
}
