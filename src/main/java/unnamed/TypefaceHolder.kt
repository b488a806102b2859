package unnamed

/**
 * Holds the [FontFamily2] that provides typefaces.
 *
 * @param typefaceProvider The [FontFamily2] instance providing typefaces.
 */
internal class TypefaceHolder(
    val typefaceProvider: FontFamily2
)
