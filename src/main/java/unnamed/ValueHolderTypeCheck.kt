/*
 * Singleton predicate that is true only when its argument is a ValueHolder.
 */
package unnamed

class ValueHolderTypeCheck private constructor() : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = it is ValueHolder
    companion object {
        val instance = ValueHolderTypeCheck()
    }
}
