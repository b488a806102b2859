/*
 * Fetches the platform's default WebView user agent and passes it to the caller's consumer,
 * passing null instead when the lookup throws.
 */
package unnamed

import android.content.Context
import android.util.AndroidRuntimeException
import android.webkit.WebSettings
import androidx.core.util.Consumer

internal class UserAgentProvider(private val context: Context) {

    companion object {
        private val TAG = UserAgentProvider::class.java.simpleName
    }

    fun getUserAgent(consumer: Consumer<String?>) {
        try {
            consumer.accept(WebSettings.getDefaultUserAgent(context))
        } catch (e: Exception) {
            // Any exception ends in null, but only AndroidRuntimeException is logged before that.
            if (e is AndroidRuntimeException) {
                Logger.e(TAG, "WebView could be missing here")
            }
            consumer.accept(null)
        }
    }
}
