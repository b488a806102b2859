/*
 * Expression function that converts its first argument, a number, into its Double string form.
 */
package unnamed

object ToStringFunction : ExpressionFunction() {
    override val name: String = "toString"
    override val parameters: List<FunctionArg> = listOf(
        FunctionArg(type = ValueType.NUMBER),
    )
    override val returnType: ValueType = ValueType.STRING

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        // Only the first argument is used, and any extra ones are ignored. For example, 3.0 gives
        // "3.0".
        return (args.first() as Double).toString()
    }

    override val isVariadic: Boolean = true
}
