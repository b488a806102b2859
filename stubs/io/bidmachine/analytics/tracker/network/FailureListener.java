// Stand-in for BidMachine's analytics request failure callback (not served here).
package io.bidmachine.analytics.tracker.network;

public interface FailureListener<T> {
    void onFailure(T request);
}
