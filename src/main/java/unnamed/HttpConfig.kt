/*
 * Ktor engine settings holding connect and read timeouts, each defaulting to 100_000, plus no-op
 * hooks for HTTPS and HTTP connections; setters are private, so outside code reads only these
 * defaults.
 */
package unnamed

import io.ktor.client.engine.HttpClientEngineConfig
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection

class HttpConfig : HttpClientEngineConfig() {
    var connectTimeout: Int = 100_000
        private set
    var readTimeout: Int = 100_000
        private set
    var onHttpsConnection: (HttpsURLConnection) -> Unit = {}
        private set
    var onHttpConnection: HttpURLConnection.() -> Unit = {}
        private set

}
