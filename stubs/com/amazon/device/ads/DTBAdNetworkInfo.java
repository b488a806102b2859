// Stand-in for Amazon APS's ad-network info (not served here), with only the members the app calls.
package com.amazon.device.ads;

public class DTBAdNetworkInfo {
    public DTBAdNetworkInfo(DTBAdNetwork network) {}
}
