/*
 * Singleton function object that delegates to ElementMode.Converter.toString.
 */
package unnamed

class ElementModeToString private constructor() : (ElementMode) -> String {
    override fun invoke(v: ElementMode): String = ElementMode.Converter.toString(v)
    companion object {
        val instance = ElementModeToString()
    }
}
