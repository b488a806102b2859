package unnamed

/**
 * Extract the alpha component of the Color as Integer.
 */
object ColorAlphaFunction : NamedProperty(ColorAlphaMapper) {
    /**
     * Name by which expressions refer to this property.
     */
    override val name: String = "getColorAlpha"
}
