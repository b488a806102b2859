/*
 * Singleton function object that delegates to ElementKind.Converter.toString.
 */
package unnamed

class ElementKindToString private constructor() : (ElementKind) -> String {
    override fun invoke(v: ElementKind): String = ElementKind.Converter.toString(v)
    companion object {
        val instance = ElementKindToString()
    }
}
