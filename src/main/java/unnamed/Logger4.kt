/*
 * Declares a logger with a level and a tagged log call taking an optional throwable.
 */
package unnamed

interface Logger4 {
    val level: Int
    fun log(tag: String, priority: Int, message: String?, throwable: Throwable?)
}
