// Stand-in for Google's consent SDK (UMP) consent form (not served here), with only the members the app calls (its dismissed listener).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
