/*
 * Singleton named property of COLOR type whose name is setColorAlpha.
 */
package unnamed

object SetColorAlphaProperty : AbstractNamedProperty(PropertyType.COLOR) {
    @Suppress("SpellCheckingInspection")
    override val name = "setColorAlpha"
}
