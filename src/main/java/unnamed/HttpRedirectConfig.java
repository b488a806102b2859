package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class HttpRedirectConfig {

    @NotNull
    private final static Set<HttpMethod> redirectMethods;

    @NotNull
    private final static Logger3 getPluginKey;

    static {
        redirectMethods = SetsKt.setOf((Object[]) new HttpMethod[]{HttpMethod.Companion.getGet(), HttpMethod.Companion.getHead()});
        getPluginKey = Loggers.create("io.ktor.client.plugins.HttpRedirect");
    }

    private final static boolean checkRedirectStatus(RetryConfig httpStatusCode) {
        int value = httpStatusCode.getValue();
        RetryConfig.Companion companion = RetryConfig.Companion;
        return value == companion.getMovedPermanently().getValue() || value == companion.getFound().getValue() || value == companion.getTemporaryRedirect().getValue() || value == companion.getPermanentRedirect().getValue() || value == companion.getSeeOther().getValue();
    }

    public final static boolean isRedirectStatus(RetryConfig httpStatusCode) {
        return checkRedirectStatus(httpStatusCode);
    }

    public final static Logger3 getGetPluginKey() {
        return getPluginKey;
    }

    public final static Set<HttpMethod> getGetRedirectMethods() {
        return redirectMethods;
    }
}
