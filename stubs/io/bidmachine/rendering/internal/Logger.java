// Stand-in for the rendering module's logger of BidMachine (not served here): writes to the Android log.
package io.bidmachine.rendering.internal;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(Throwable throwable) {
        Log.w("BidMachineRendering", throwable);
    }
}
