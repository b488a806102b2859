/*
 * Holds one shared logger under the Ktor UserAgent plugin's name, created once at class load and
 * returned by the getter.
 */
package unnamed;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

public final class UserAgentAttributes {
    @NotNull
    private static final Logger userAgentKey = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.UserAgent");

    public static final Logger getUserAgentKey() {
        return userAgentKey;
    }
}
