/*
 * Singleton predicate that is true only for ElementMode instances.
 */
package unnamed

class ElementModeTypeCheck private constructor() : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is ElementMode
    companion object {
        val instance = ElementModeTypeCheck()
    }
}
