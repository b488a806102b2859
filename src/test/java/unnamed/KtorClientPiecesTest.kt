/*
 * Sends one GET through a ktor OkHttp client built from this source's default-request builder and
 * checks, in order, every request the server on StandInServer.PORT records. Redirects are followed
 * only by the HttpSend interceptor, using HttpRedirectConfig's methods and statuses. Retries come
 * from HttpRequestRetry gated by HttpRetryPolicy. The server is stopped in finally.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.get
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.takeFrom
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.StandInServer

/** ktor's client pieces of this source, in a ktor client's request to the stand-in server. */
class KtorClientPiecesTest {

    /**
     * The default request's path (setPath), parameters and headers (appendAll); the redirect rule
     * (HttpRedirectConfig) follows the 302 to /echo, and the retry rule (HttpRetryPolicy) retries its 503 and
     * not the 200.
     */
    @Test
    fun requestCarriesTheDefaultRequestFollowsAllowedRedirectsAndRetries() = runBlocking {
        val server = StandInServer(StandInServer.PORT).start()
        try {
            server.holdStatus(503)
            val pieceHeaders = HeadersBuilder().apply { append("X-Piece", "1") }
            val client = HttpClient(OkHttp) {
                // This turns off ktor's own redirect handling, so only the interceptor below
                // follows the 302.
                followRedirects = false
                installDefaultRequest {
                    url("http://127.0.0.1:${StandInServer.PORT}")
                    url.setPath("/moved/")
                    // The space is sent as +, as in k=v+w in the expected lines.
                    url.parameters.append("k", "v w")
                    headers.appendAll(pieceHeaders)
                }
                install(HttpRequestRetry) {
                    // A response is retried at most twice, and only when HttpRetryPolicy deems its
                    // status retryable.
                    retryIf(2) { _, response -> HttpRetryPolicy.isRetryableStatus(response.status.value) }
                    // Retries run with no delay.
                    delayMillis { 0 }
                }
            }
            client.plugin(HttpSend).intercept { request ->
                val call = execute(request)
                val status = call.response.status
                if (request.method in HttpRedirectConfig.getGetRedirectMethods() && HttpRedirectConfig.isRedirectStatus(status)) {
                    // The same request builder is re-sent to the Location target, so its default
                    // header goes with it. A missing Location fails the test.
                    request.url.takeFrom(call.response.headers[HttpHeaders.Location]!!)
                    execute(request)
                } else call
            }

            // The relative "here" resolves against the default path /moved/ to /moved/here.
            assertEquals(200, client.get("here").status.value)
            val moved = "GET /moved/here?k=v+w X-piece=1"
            val echo = "GET /echo?k=v+w X-piece=1"
            // The first pass goes moved → echo and is retried as a whole, then moved → echo again
            // ends in 200, giving four recorded requests.
            assertEquals(listOf(moved, echo, moved, echo), server.clientRequests())
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop()
        }
    }
}
