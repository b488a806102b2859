/*
 * Static helpers for Ktor redirect handling: a fixed set of methods, a logger named for the
 * HttpRedirect plugin, and a check for redirect status codes. All fields are set once in the
 * static initializer.
 */
package unnamed;

import java.util.Set;

import io.ktor.http.HttpMethod;
import io.ktor.http.HttpStatusCode;
import io.ktor.util.logging.KtorSimpleLoggerJvmKt;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

public final class HttpRedirectConfig {

    @NotNull
    private final static Set<HttpMethod> redirectMethods;

    @NotNull
    private final static Logger getPluginKey;

    static {
        // Only GET and HEAD are listed, so every other method is absent from the returned set.
        redirectMethods = SetsKt.setOf(new HttpMethod[]{HttpMethod.Companion.getGet(), HttpMethod.Companion.getHead()});
        getPluginKey = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpRedirect");
    }

    private final static boolean checkRedirectStatus(HttpStatusCode httpStatusCode) {
        int value = httpStatusCode.getValue();
        HttpStatusCode.Companion companion = HttpStatusCode.Companion;
        // Matches 301, 302, 307, 308 and 303 by numeric value, so a code such as 304 or 300 is not
        // treated as a redirect here.
        return value == companion.getMovedPermanently().getValue() || value == companion.getFound().getValue() || value == companion.getTemporaryRedirect().getValue() || value == companion.getPermanentRedirect().getValue() || value == companion.getSeeOther().getValue();
    }

    public final static boolean isRedirectStatus(HttpStatusCode httpStatusCode) {
        return checkRedirectStatus(httpStatusCode);
    }

    public final static Logger getGetPluginKey() {
        return getPluginKey;
    }

    public final static Set<HttpMethod> getGetRedirectMethods() {
        return redirectMethods;
    }
}
