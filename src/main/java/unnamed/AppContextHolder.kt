/*
 * Keeps one shared application Context; setAppContext must run before value is read, or the
 * lateinit access throws.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    @Volatile
    lateinit var value: Context

    fun setAppContext(context: Context) {
        value = context.applicationContext
    }
}
