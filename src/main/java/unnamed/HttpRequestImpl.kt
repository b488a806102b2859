/*
 * Exposes a client call's request as an HttpRequest. Method, URL, attributes, headers and body are
 * read from the HttpRequestData once, at construction. The coroutine context is taken from the
 * call each time it is read.
 */
package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestData
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes
import kotlin.coroutines.CoroutineContext

/**
 * [HttpRequest] implementation.
 */
open class HttpRequestImpl(
    override val call: HttpClientCall,
    data: HttpRequestData
): HttpRequest {

    override val method: HttpMethod = data.method

    override val url: Url = data.url

    override val attributes: Attributes = data.attributes

    override val headers: Headers = data.headers

    private val extras: OutgoingContent = data.body

    /**
     * Returns the body captured at construction rather than reading data again.
     */
    override val content: OutgoingContent
        get() = extras

    override val coroutineContext: CoroutineContext
        get() = call.coroutineContext
}
