// Stand-in for BidMachine's safe runnable (not served here): work whose failure goes to onThrows, which logs it, instead of through.
package io.bidmachine.utils;

import android.util.Log;

public interface SafeRunnable {
    void onRun() throws Throwable;

    default void onThrows(Throwable throwable) {
        Log.w("BidMachine", throwable);
    }
}
