package unnamed

internal object ColorAlphaMapper : Function1<Color2, Int> {
    /**
     * Passes the color's raw value to Color2.of and returns that result.
     */
    override fun invoke(color: Color2): Int {
        return Color2.of(color.value)
    }
}
