// Stand-in for BidMachine's UI helpers (not served here): runs work on the main thread, now when already on it; its two obfuscated view members are not known from their callers, so they do nothing.
package io.bidmachine.rendering.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class UiUtils {
    private UiUtils() {
    }

    public static void onUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    public static void eDa(View view) {
    }

    public static void y7sP(View view) {
    }
}
