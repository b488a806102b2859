// Stand-in for BidMachine's HTML ad-form element (not served here, obfuscated); what its static member does is not known from its callers, so it does nothing.
package io.bidmachine.rendering.internal.adform.html;

import android.view.ViewGroup;

public class a {
    public static void DAgsVC09(a element, ViewGroup container) {
    }
}
