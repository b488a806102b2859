package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * [HttpRequest] implementation.
 */
open class HttpRequestImpl(
    override val call: HttpCall,
    data: HttpRequestData
): HttpRequest {

    override val method: HttpMethod = data.method

    override val url: Url = data.url

    private val attributes: Attributes = data.attributes

    override val headers: Headers2 = data.headers

    /**
     * The body is taken once from the request data and returned unchanged as content.
     */
    private val extras: OutgoingContent = data.body

    override val content: OutgoingContent
        get() = extras

    /**
     * Read from the call on each access, not stored, so the request shares the call's context.
     */
    override val coroutineContext: CoroutineContext
        get() = call.coroutineContext
}
