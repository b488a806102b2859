/*
 * Static hooks for a Compose Applier: beginChanges and endChanges forward to onBeginChanges and
 * onEndChanges, whose bodies are empty.
 */
package unnamed;

import androidx.compose.runtime.Applier;

public final class ApplierActions<N> {
    public static void beginChanges(Applier self) {
        onBeginChanges(self);
    }

    public static void endChanges(Applier self) {
        onEndChanges(self);
    }

    public static void onBeginChanges(Applier self) {
    }

    public static void onEndChanges(Applier self) {
    }
}
