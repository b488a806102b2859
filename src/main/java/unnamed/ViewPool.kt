/*
 * Pools views by tag: register a factory and capacity, resize it later, obtain typed instances.
 */
package unnamed

import android.view.View
import com.yandex.div.internal.viewpool.ViewFactory

interface ViewPool {
    fun <T : View> register(tag: String, factory: ViewFactory<T>, capacity: Int)

    fun resize(tag: String, newCapacity: Int)

    fun <T : View> obtain(tag: String): T
}
