/*
 * Singleton function that delegates to ElementOption.Converter.toString, typed to return Any.
 */
package unnamed

class ElementOptionToString private constructor() : (ElementOption) -> Any {
    override fun invoke(v: ElementOption): Any = ElementOption.Converter.toString(v)
    companion object {
        val instance = ElementOptionToString()
    }
}
