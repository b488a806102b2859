// Stand-in for BidMachine's full-screen request params given to its network adapters (not served here): the ad request's parameters.
package io.bidmachine.unified;

import io.bidmachine.AdRequestParameters;

public interface UnifiedFullscreenAdRequestParams {
    AdRequestParameters getAdRequestParameters();
}
