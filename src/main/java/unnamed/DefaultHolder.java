/*
 * Supplies a default value that is always null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class DefaultHolder {
    @Nullable
    public static final DefaultValue getNullDefault() {
        return null;
    }
}
