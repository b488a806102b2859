// Stand-in for Meta Audience Network's timing annotation (not served here): its two thresholds.
package com.facebook.ads.internal.bench;

public @interface Benchmark {
    int failAtMillis();

    int warnAtMillis();
}
