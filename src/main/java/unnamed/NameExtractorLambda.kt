/*
 * Converts a ValueHolder to a string by delegating to ValueHolder.extract.
 */
package unnamed

internal object NameExtractorLambda : Function1<ValueHolder, String> {
    override fun invoke(v: ValueHolder): String = ValueHolder.extract(v)
}
