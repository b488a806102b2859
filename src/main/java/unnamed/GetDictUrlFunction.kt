/*
 * Declares the impure expression function getDictUrl, which takes a dictionary and a string and
 * returns a URL value. Evaluation reads an argument and resolves it as a URL only when it is a
 * string; otherwise it reports the argument as invalid.
 */
package unnamed

internal object GetDictUrlFunction : ExpressionFunction() {
    private const val NAME: String = "getDictUrl"
    private const val PURE: Boolean = false
    private val PARAMETERS: List<FunctionArg> = listOf(
        FunctionArg(ValueType.DICT),
        FunctionArg(ValueType.STRING, true),
    )
    private val RETURN_TYPE: ValueType = ValueType.URL

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>,
    ): UrlValue3 {
        val value = FunctionArgs.getArgument(name, args)
        // A value that is not a string, or not a valid URL, is reported as an invalid argument
        val url = (value as? String)?.let { DictUrlResolver.resolve(it) }
            ?: FunctionArgs.throwInvalidArgument(name, args, returnType, value)
        return url
    }

    /**
     * These overrides expose the private constants above, so the signature is defined in one
     * place.
     */
    override val parameters: List<FunctionArg> = PARAMETERS
    override val name: String = NAME
    override val returnType: ValueType = RETURN_TYPE
    override val isPure: Boolean = PURE
}
