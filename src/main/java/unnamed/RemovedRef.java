/*
 * Holds one LockFreeLinkedListNode reference and prints as Removed[node]. @JvmField exposes ref as
 * a plain public field with no getter.
 */
package unnamed;

import kotlin.jvm.JvmField;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

import org.jetbrains.annotations.NotNull;

final class RemovedRef {
    @JvmField
    @NotNull
    public final LockFreeLinkedListNode ref;

    public RemovedRef(@NotNull LockFreeLinkedListNode ref) {
        this.ref = ref;
	}

    @Override
    @NotNull
    public String toString() {
        return "Removed[" + this.ref + ']';
    }
}
