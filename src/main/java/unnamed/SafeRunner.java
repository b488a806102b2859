/*
 * Runs a SafeRunnable, hands any Throwable from onRun to onThrows, and silently drops anything
 * that onThrows throws in turn.
 */
package unnamed;

import androidx.annotation.CallSuper;

import io.bidmachine.utils.SafeRunnable;

public final class SafeRunner {

    @CallSuper
    public static void runSafely(SafeRunnable runnable) {
        try {
            runnable.onRun();
        } catch (Throwable error) {
            try {
                runnable.onThrows(error);
            } catch (Throwable ignored) {
            }
        }
    }
}
