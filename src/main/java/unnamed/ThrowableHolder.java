/*
 * Immutable holder for an optional Throwable; a null cause is accepted and returned as is.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class ThrowableHolder {

    @Nullable
    private final Throwable cause;

    public ThrowableHolder(@Nullable Throwable cause) {
        this.cause = cause;
    }

    @Nullable
    public final Throwable getCause() {
        return this.cause;
    }
}
