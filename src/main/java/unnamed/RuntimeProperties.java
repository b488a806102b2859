/*
 * Reads system properties, returning null when a property is unset or a SecurityException blocks
 * access, and reports the processor count captured once at class load.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class RuntimeProperties {

    @Nullable
    public static final String getSystemProperty(@NotNull String str) {
        try {
            return System.getProperty(str);
        } catch (SecurityException unused) {
            return null;
        }
    }

    public static final int getProcessorCount() {
        return processorCount;
    }

    private static final int processorCount = Runtime.getRuntime().availableProcessors();
}
