// Stand-in: the SDK's HTTP request client and its configuration (not in this source): sends each request and reads its answer.
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class RequestConfig

class RequestClient(context: Context, private val configuration: RequestConfig) {

    /** Sends [payload] (POST when [post]) with [headers] to [url]; the answer, null when the request failed. */
    fun execute(url: Uri, headers: Map<String, String>, payload: JSONObject?, post: Boolean): String? {
        return try {
            val connection = URL(url.toString()).openConnection() as HttpURLConnection
            connection.requestMethod = if (post) "POST" else "GET"
            headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            if (post) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write((payload?.toString() ?: "").toByteArray()) }
            }
            val code = connection.responseCode
            if (code !in 200..299) {
                Log.e(TAG, "request to $url failed: $code")
                return null
            }
            connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
                .also { Log.d(TAG, "answer from $url: $it") }
        } catch (e: IOException) {
            Log.e(TAG, "request to $url failed: $e")
            null
        }
    }

    private companion object {
        const val TAG = "RequestClient"
    }
}
