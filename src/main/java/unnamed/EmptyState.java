/*
 * Job state that holds no handler list and only records whether it counts as active, which is
 * reflected in its readable name.
 */
package unnamed;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class EmptyState implements Incomplete {
    private final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Nullable
    @Override
    public NodeList getList() {
        // Always null, so callers that need handlers must move the job to a state that owns a
        // NodeList.
        return null;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @NotNull
    @Override
    public String toString() {
        // Example: new EmptyState(true) prints "Empty{Active}" and new EmptyState(false) prints
        // "Empty{New}".
        return "Empty{" + (this.isActive() ? "Active" : "New") + '}';
    }
}
