// Stand-in for BidMachine's ad-form element listener (not served here): what an element reports to its ad form.
package io.bidmachine.rendering.internal.adform;

import io.bidmachine.rendering.model.Error;

public interface AdElementListener {
    void onLoaded(AdElement element);

    void onLoadFailed(AdElement element, Error error);

    void onShown(AdElement element);

    void onShowFailed(AdElement element, Error error);
}
