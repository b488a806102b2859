package unnamed;

import org.jetbrains.annotations.NotNull;

public final class UserAgentAttributes {
    @NotNull
    private static final Logger3 userAgentKey = LoggerKeys.create("io.ktor.client.plugins.UserAgent");

    public static final Logger3 getUserAgentKey() {
        return userAgentKey;
    }
}
