/*
 * Expression function that reads a named variable as a Boolean and falls back to the caller's
 * default when the variable is not one.
 */
package unnamed

object GetBooleanValueFunction : ExpressionFunction() {
    override val name: String = "getBooleanValue"
    override val parameters: List<FunctionArg> = listOf(
        FunctionArg(type = ValueType.STRING),
        FunctionArg(type = ValueType.BOOLEAN),
    )
    override val returnType: ValueType = ValueType.BOOLEAN

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        val resourceName = args[0] as String
        val defaultValue = args[1] as Boolean
        // A missing variable or one of another type gives the default; for example, a String
        // "true" with default false returns false.
        return evaluationContext.variables.get(resourceName) as? Boolean ?: defaultValue
    }

    override val isVariadic: Boolean = false
}
