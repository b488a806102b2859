/*
 * Reads Android system properties through reflection and returns null when the lookup throws or
 * the value is empty.
 */
package unnamed

import android.text.TextUtils

object SystemPropertyReader {
    fun getSystemProperty(key: String?): String? {
        return try {
            (Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java)
                .invoke(null, key) as String)
                .takeIf {
                    try {
                        !TextUtils.isEmpty(it)
                    } catch (e: Exception) {
                        // If the emptiness check itself throws, the value is kept rather than
                        // dropped.
                        true
                    }
                }
        } catch (e: Exception) {
            null
        }
    }

    fun getBooleanProperty(key: String): Boolean {
        // parseBoolean gives false for null, so a missing property reads as false.
        return java.lang.Boolean.parseBoolean(getSystemProperty(key))
    }
}
