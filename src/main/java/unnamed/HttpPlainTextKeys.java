/*
 * Holds one Logger, created at class load with the Ktor HttpPlainText plugin name, and returns it
 * from a static getter.
 */
package unnamed;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

public final class HttpPlainTextKeys {

    @NotNull
    private static final Logger plainTextPluginKey = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpPlainText");

    public final static Logger getPlainTextPluginKey() {
        return plainTextPluginKey;
    }
}
