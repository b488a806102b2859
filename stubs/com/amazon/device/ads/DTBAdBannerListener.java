// Stand-in for Amazon APS's banner ad listener (not served here): no member is called.
package com.amazon.device.ads;

public interface DTBAdBannerListener extends DTBAdListener {
}
