/*
 * Records thread-context elements together with the state each one replaced, so that a coroutine
 * context can later put each element's old state back.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class ThreadContextStack(
    @JvmField val context: CoroutineContext,
    size: Int
) {
    private val values = arrayOfNulls<Any>(size)
    private val elements = arrayOfNulls<ThreadContextElement<Any?>?>(size)
    private var count = 0

    // Restores in reverse order of saving.
    fun restoreAll(context: CoroutineContext) {
        val elementsRv = elements
        for (i in (elementsRv.size - 1) downTo 0) {
            val element = elementsRv[i]!!
            element.restoreThreadContext(context, values[i])
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun saveThreadContext(element: ThreadContextElement<*>, oldState: Any?) {
        // Callers must save at most size elements, because count indexes into fixed-size arrays.
        values[count] = oldState
        elements[count] = element as ThreadContextElement<Any?>
        count++
    }
}
