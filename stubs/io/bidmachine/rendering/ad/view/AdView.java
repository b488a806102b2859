// Stand-in for BidMachine's rendering ad view (not served here); what its obfuscated static member does is not known from its callers, so it does nothing.
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.internal.view.f;

public class AdView {
    public static void kd(AdView adView, f listener) {
    }
}
