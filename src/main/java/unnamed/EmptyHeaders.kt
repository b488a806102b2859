package unnamed

/**
 * ERROR level means any Kotlin reference to this object fails to compile.
 */
@Deprecated("Empty headers is internal", ReplaceWith("Headers.Empty"), level = DeprecationLevel.ERROR)
object EmptyHeaders : Headers2 {
    override fun entries(): Set<Map.Entry<String, List<String>>> = emptySet()
    override fun names(): Set<String> = emptySet()
    override val isEmpty: Boolean get() = true
    /**
     * Returns null for every name, not an empty list.
     */
    override fun values(name: String): List<String>? = null
    override fun toString(): String = "Headers ${entries()}"
}
