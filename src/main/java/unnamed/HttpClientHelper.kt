/*
 * Sends HTTP requests asynchronously with OkHttp and hands the final URL and body text to a
 * ResponseListener. send uses a client with 30-second connect, read and write timeouts.
 * sendWithRetry adds connection-failure retries and a RequestInterceptor. A new client is built
 * for every call. Both paths go through enqueue, whose callbacks run off the caller's thread and
 * turn read errors into empty strings instead of exceptions.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.internal.G

object HttpClientHelper {
    private val TAG = G.a("")

    private fun buildClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    private fun buildRetryingClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(RequestInterceptor())
            .build()
    }

    private fun buildRequest(url: String, requestBody: RequestBody, headers: Headers?, method: String): Request.Builder {
        return Request.Builder()
            .url(url)
            .method(method, requestBody)
            .apply { headers?.let { this.headers(it) } }
    }

    private fun enqueue(client: OkHttpClient, url: String, requestBody: RequestBody, headers: Headers?, callback: ResponseListener, method: String) {
        client.newCall(buildRequest(url, requestBody, headers, method).build())
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // If the request URL cannot be read, the failure is still reported, with an
                    // empty URL alongside the original IOException.
                    val finalUrl = try {
                        call.request().url.toString()
                    }
                    catch (ex: Exception) {
                        Log.debug(TAG, G.a("") + ex)
                        ""
                    }
                    callback.onFailure(finalUrl, e)
                }
                override fun onResponse(call: Call, response: Response) {
                    val finalUrl = try {
                        call.request().url.toString()
                    }
                    catch (e: Exception) {
                        Log.debug(TAG, G.a("") + e)
                        // Reports an empty URL and empty body and returns without reading the
                        // response.
                        callback.onResponse("", "")
                        return
                    }

                    var body = ""
                    try {
                        // string() reads the whole body into memory; a null body gives "", and a
                        // read error leaves body as "" while the callback below still fires.
                        body = response.body?.string() ?: ""
                        Log.debug(TAG, G.a("") + response)
                    }
                    catch (e: Exception) {
                        Log.debug(TAG, G.a("") + e)
                    }
                    // Called for every response regardless of HTTP status, so a 404 or 500 arrives
                    // here with its body, not through onFailure.
                    callback.onResponse(finalUrl, body)
                }
            })
    }

    fun send(url: String, requestBody: RequestBody, headers: Headers? = null, callback: ResponseListener, method: String = G.a("")) {
        enqueue(buildClient(), url, requestBody, headers, callback, method)
    }

    fun sendWithRetry(url: String, requestBody: RequestBody, headers: Headers? = null, callback: ResponseListener, method: String = G.a("")) {
        enqueue(buildRetryingClient(), url, requestBody, headers, callback, method)
    }
}
