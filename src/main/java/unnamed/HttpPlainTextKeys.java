package unnamed;

import org.jetbrains.annotations.NotNull;

public final class HttpPlainTextKeys {

    @NotNull
    private static final Logger3 plainTextPluginKey = Loggers.create("io.ktor.client.plugins.HttpPlainText");

    public final static Logger3 getPlainTextPluginKey() {
        return plainTextPluginKey;
    }
}
