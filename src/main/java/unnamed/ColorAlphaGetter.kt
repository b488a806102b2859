/*
 * Declares a singleton Float-typed named value whose method name is getColorAlpha.
 */
package unnamed

internal object ColorAlphaGetter : NamedValueBase(ValueTypes.Float) {

    override val methodName: String = "getColorAlpha"
}
