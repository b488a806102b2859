// Stand-in for AppLovin MAX's segment collection (not served here): only its builder type is named.
package com.applovin.mediation;

public interface MaxSegmentCollection {
    interface Builder {
    }
}
