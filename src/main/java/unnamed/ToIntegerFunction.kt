package unnamed

object ToIntegerFunction : ExpressionFunction() {
    override val functionName = "toInteger"
    override val argumentTypes = listOf(FunctionArg(ValueType.NUMBER))
    override val returnType = ValueType.INTEGER

    override fun isPure() = true

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        // NaN fails both comparisons and is not reported; toLong() turns NaN into 0 and clamps
        // values past the Long range.
        var value: Double = args.first() as Double
        if (value < -9223372036854775808.0 || value > 9223372036854775807.0) {
            ErrorReporter.report(functionName, args, "Unable to convert value to Integer.")
        }
        return value.toLong()
    }
}
