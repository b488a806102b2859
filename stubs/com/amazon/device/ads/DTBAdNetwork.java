// Stand-in for Amazon APS's ad-network names (not served here), with only the value the app uses.
package com.amazon.device.ads;

public enum DTBAdNetwork {
    MAX
}
