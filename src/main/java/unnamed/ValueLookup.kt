/*
 * Declares a by-name lookup that may return any value or null.
 */
package unnamed

interface ValueLookup {
    fun get(name: String): Any?
}
