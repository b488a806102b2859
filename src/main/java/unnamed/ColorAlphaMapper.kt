package unnamed

internal object ColorAlphaMapper : Function1<Color2, Int> {
    /**
     * Returns the color's alpha component.
     */
    override fun invoke(color: Color2): Int {
        return color.alpha
    }
}
