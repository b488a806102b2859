// Stand-in for Amazon APS's MRAID policy (not served here), with only the value the app uses.
package com.amazon.device.ads;

public enum MRAIDPolicy {
    CUSTOM
}
