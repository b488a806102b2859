package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

final class RemovedRef {
    @JvmField
    @NotNull
    public final LinkedListNode ref;

    public RemovedRef(@NotNull LinkedListNode ref) {
        this.ref = ref;
	}

    @Override
    @NotNull
    public String toString() {
        return "Removed[" + this.ref + ']';
    }
}
