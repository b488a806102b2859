/*
 * Expression function that truncates a number toward zero into a Long and raises a function error
 * when the value lies outside the Long range.
 */
package unnamed

object ToIntegerFunction : ExpressionFunction() {
    override val name = "toInteger"
    override val parameters = listOf(FunctionArg(ValueType.NUMBER))
    override val returnType = ValueType.INTEGER

    override val isPure = true

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        // NaN fails both comparisons and is not reported; toLong() turns NaN into 0.
        var value: Double = args.first() as Double
        // For example, 9.3e18 is above the upper bound and raises the error, while -2.7 passes and
        // becomes -2.
        if (value < -9223372036854775808.0 || value > 9223372036854775807.0) {
            FunctionErrors.throwFunctionError(name, args, "Unable to convert value to Integer.")
        }
        return value.toLong()
    }
}
