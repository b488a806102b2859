/*
 * Expression function that looks up a stored URL by its string key and falls back to the second
 * argument when the key is missing or holds a non-URL value. It is impure because its result
 * depends on stored values.
 */
package unnamed

internal object StoredUrlFunction : ExpressionFunction() {
    override val name: String = "getStoredUrlValue"

    override val parameters = listOf(FunctionArg(ValueType.STRING), FunctionArg(ValueType.URL))

    override val returnType = ValueType.URL

    override val isPure = false

    override fun evaluate(evaluationContext: EvaluationContext, expressionContext: ExpressionContext, args: List<Any>): Any {
        val key = args[0] as String

        val urlString: String? = (evaluationContext.storedValues()[key] as? UrlValue3)?.toUrlString()

        return if (urlString != null) {
            UrlValue3.of(urlString)
        } else {
            args[1] as UrlValue3
        }
    }
}
