/*
 * Expression function that reports whether the first string argument contains the second.
 */
package unnamed

object ContainsFunction : ExpressionFunction() {
    override val name = "contains"
    override val parameters = listOf(
        FunctionArg(ValueType.STRING),
        FunctionArg(ValueType.STRING)
    )
    override val returnType = ValueType.BOOLEAN

    override val isPure = true

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        // Passing false keeps the match case-sensitive, and an empty second argument always yields
        // true.
        return (args[0] as String).contains(args[1] as String, false)
    }
}
