package unnamed

open class StringEvaluator(
    errorCollectors: ErrorCollectors,
    expressionsRuntimeProvider: ExpressionsRuntimeProvider,
) : BaseEvaluator<String>(
    errorCollectors,
    expressionsRuntimeProvider,
) {
    override fun String.evaluate(): String {
        return this
    }
}
