/*
 * A Headers object that always holds nothing: it has no names or entries, getAll returns null for
 * every name, and it prints as "Headers []".
 */
package unnamed

import io.ktor.http.Headers

/**
 * Error-level deprecation makes any use fail to compile, with Headers.Empty offered as the
 * replacement.
 */
@Deprecated("Empty headers is internal", ReplaceWith("Headers.Empty"), level = DeprecationLevel.ERROR)
object EmptyHeaders : Headers {
    override val caseInsensitiveName: Boolean get() = true
    override fun entries(): Set<Map.Entry<String, List<String>>> = emptySet()
    override fun names(): Set<String> = emptySet()
    override fun isEmpty(): Boolean = true
    override fun getAll(name: String): List<String>? = null
    override fun toString(): String = "Headers ${entries()}"
}
