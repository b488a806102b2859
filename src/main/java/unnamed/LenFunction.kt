/*
 * Expression function len: takes one string and returns its length as a Long, declared pure with
 * an INTEGER return type.
 */
package unnamed

object LenFunction : BaseFunction2() {

    override val name = "len"

    override val parameters = listOf(FunctionArgument(ValueType.STRING))

    override val isPure: Boolean = true

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>,
    ): Any = (args.first() as String).length.toLong()

    override val returnType: ValueType = ValueType.INTEGER
}
