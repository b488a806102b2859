/*
 * Reports the Kotlin runtime version as a string, or null when the Kotlin standard library classes
 * cannot be loaded at run time.
 */
package unnamed;

import androidx.annotation.Nullable;

import kotlin.KotlinVersion;

public final class KotlinVersionUtil {

    @Nullable
    public static String getVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError error) {
            return null;
        }
    }

}
