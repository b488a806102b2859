package unnamed

/**
 * Native function: minNumber
 * Return: Number
 * Variadic: true
 * Parameters: (none)
 */
object MinNumberFunction : ExpressionFunction() {
    override val name = "minNumber"
    override val returnType = EvaluableType.NUMBER
    override val parameters = listOf<FunctionArgument>()
    override val isVariadic = true

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Double {
        return Double.MIN_VALUE
    }
}
