/*
 * Supplies a ButtonHost by building a new ButtonRegistry on every call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ButtonRegistryFactory {
    @NotNull
    public static final ButtonHost create() {
        return new ButtonRegistry();
    }
}
