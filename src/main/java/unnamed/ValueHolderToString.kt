/*
 * Singleton function object that delegates to ValueHolder.Converter.toString.
 */
package unnamed

class ValueHolderToString private constructor() : (ValueHolder) -> String {
    override fun invoke(v: ValueHolder): String = ValueHolder.Converter.toString(v)
    companion object {
        val instance = ValueHolderToString()
    }
}
