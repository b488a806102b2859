// Stand-in for AppLovin MAX's segment collection implementation (not served here): only its builder is made.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxSegmentCollection;

public class MaxSegmentCollectionImpl {
    public static class BuilderImpl implements MaxSegmentCollection.Builder {
    }
}
