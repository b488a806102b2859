/*
 * Expression function lastIndex returning, as a Long, the last position of the second string
 * argument within the first, or -1 when it does not occur.
 */
package unnamed

internal object StringLastIndexOfFunction : ExpressionFunction() {
    override val name: String
        get() = "lastIndex"

    override val parameters: List<FunctionArg> = listOf(
        FunctionArg(ValueType.STRING),
        FunctionArg(ValueType.STRING),
    )

    override val returnType: ValueType
        get() = ValueType.INTEGER

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>,
    ): Any = (args[0] as String).lastIndexOf(args[1] as String).toLong()

    override val isVariadic: Boolean
        get() = true
}
