/*
 * Shared no-op handle for coroutine jobs: dispose does nothing, the parent job is null, and it
 * returns false for every child cancellation. The private constructor means INSTANCE is the only
 * instance.
 */
package unnamed;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {

    @NotNull
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    private NonDisposableHandle() {
    }

    @Override
    public void dispose() {
    }

    @Override
    @Nullable
    public Job getParent() {
        return null;
    }

    @Override
    @NotNull
    public String toString() {
        return "NonDisposableHandle";
    }

    @Override
    public boolean childCancelled(@NotNull Throwable th) {
        return false;
    }
}
