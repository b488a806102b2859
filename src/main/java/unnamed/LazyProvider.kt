/*
 * Supplies a value that init computes on the first get and that every later get reuses.
 */
package unnamed

internal class LazyProvider<T>(init: () -> T) : ValueProvider<T> {

    private val lazyValue: Lazy<T> = lazy(init)

    private fun resolve(): T {
        return lazyValue.value
    }

    override fun get(): T {
        return resolve()
    }
}
