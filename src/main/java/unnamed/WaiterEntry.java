/*
 * Holds a kotlinx Waiter; toString shows it as WaiterEB(...) with the waiter's own string.
 */
package unnamed;

import kotlin.jvm.JvmField;
import kotlinx.coroutines.Waiter;

import org.jetbrains.annotations.NotNull;

final class WaiterEntry {

    @JvmField
    @NotNull
    public final Waiter waiter;

    @Override
    @NotNull
    public java.lang.String toString() {
        return "WaiterEB(" + this.waiter + ')';
    }

    public WaiterEntry(@NotNull Waiter waiter) {
        this.waiter = waiter;
    }
}
