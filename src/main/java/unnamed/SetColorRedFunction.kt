package unnamed

// Replaces the red channel of the color with the given value
internal object SetColorRedFunction : BaseColorFunction({ color: Color2, value: Double ->
    Color2.argb(color.alpha, toColorComponent(value), color.green, color.blue)
}) {
    override val name: String = "setColorRed"
}
