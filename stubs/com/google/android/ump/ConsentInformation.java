// Stand-in for Google's consent SDK (UMP) consent information (not served here), with only the members the app calls.
package com.google.android.ump;

import android.app.Activity;
import stubs.ads.PlaceholderAd;

/** {@link #requestConsentInfoUpdate} always succeeds: consent is not required; success is posted. */
public class ConsentInformation {
    ConsentInformation() {}

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        PlaceholderAd.post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
