package unnamed;

import io.ktor.client.call.HttpClientCall;
import io.ktor.http.HttpMethod;
import io.ktor.http.Url;
import io.ktor.http.content.OutgoingContent;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

/**
 * An HTTP request.
 */
public interface HttpRequest extends CoroutineScope {
    /**
     * Call this request belongs to.
     */
    @NotNull
    public HttpClientCall getCall();

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext();

    /**
     * [HttpMethod] to use for the request.
     */
    @NotNull
    public HttpMethod getMethod();

    /**
     * A request explicit url.
     */
    @NotNull
    public Url getUrl();

    /**
     * Request body payload.
     */
    @NotNull
    public OutgoingContent getContent();

    final class HttpRequestContext {
        @NotNull
        public static CoroutineContext getCallContext(@NotNull HttpRequest httpRequest) {
            return httpRequest.getCall().getCoroutineContext();
        }
    }
}
