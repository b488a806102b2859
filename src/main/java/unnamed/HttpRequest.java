package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

/**
 * An HTTP request.
 */
public interface HttpRequest extends CoroutineScope, UnityCoroutineScope {
    /**
     * Call this request belongs to.
     */
    @NotNull
    public HttpCall getCall();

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
    public ImpressionSource getUrl();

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
