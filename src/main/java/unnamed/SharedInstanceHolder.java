/*
 * Hands out one shared ThrowableHolder, created at class load with a null argument.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SharedInstanceHolder {

    @NotNull
    public static final ThrowableHolder getInstance() {
        return INSTANCE;
    }

    @NotNull
    private static final ThrowableHolder INSTANCE = new ThrowableHolder(null);
}
