// Stand-in for Google's consent SDK (UMP) entry (not served here), with only the members the app calls.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import stubs.ads.PlaceholderAd;

/**
 * Consent is not required, so {@link #loadAndShowConsentFormIfRequired} shows no form and posts
 * {@code onConsentFormDismissed(null)} (no error), as the SDK does then.
 */
public class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        PlaceholderAd.post(() -> listener.onConsentFormDismissed(null));
    }
}
