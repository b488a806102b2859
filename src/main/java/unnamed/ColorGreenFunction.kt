/*
 * Registers the expression function "getColorGreen", with ColorGreenMapper doing the conversion.
 */
package unnamed

object ColorGreenFunction : Function(mapper = ColorGreenMapper) {
    override val name: String = "getColorGreen"
}
