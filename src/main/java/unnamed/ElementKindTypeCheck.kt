/*
 * Singleton predicate that is true only for ElementKind instances.
 */
package unnamed

class ElementKindTypeCheck private constructor() : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is ElementKind
    companion object {
        val instance = ElementKindTypeCheck()
    }
}
