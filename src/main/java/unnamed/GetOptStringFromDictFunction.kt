/*
 * Registers a string-returning expression function that takes a string, a dictionary and a third
 * string argument, and resolves its result through FunctionArgs.getOptString using the first
 * argument as key.
 */
package unnamed

object GetOptStringFromDictFunction : ExpressionFunction() {
    override val isVariadic: Boolean = false
    override val name: String = "getOptStringFromDict"
    override val parameters: List<FunctionArg> = listOf(
        FunctionArg(
            ValueType.STRING,
        ),
        FunctionArg(
            ValueType.DICT,
        ),
        FunctionArg(
            ValueType.STRING,
            true,
        ),
    )
    override val returnType: ValueType = ValueType.STRING

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        // The first argument is returned when the lookup yields no string
        val key = args[0] as String
        // The as? cast turns a null or non-string lookup result into the key fallback instead of
        // throwing a ClassCastException.
        return (FunctionArgs.getOptString(args, key) as? String) ?: key
    }
}
