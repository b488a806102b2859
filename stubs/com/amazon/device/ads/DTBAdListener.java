// Stand-in for Amazon APS's ad listener (not served here): no member is called.
package com.amazon.device.ads;

public interface DTBAdListener {
}
