// Stand-in for BidMachine's analytics request success callback (not served here).
package io.bidmachine.analytics.tracker.network;

public interface SuccessListener<T> {
    void onSuccess(T request);
}
