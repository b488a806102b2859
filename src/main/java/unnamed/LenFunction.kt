package unnamed

object LenFunction : BaseFunction2() {

    private val name = "len"

    private val arguments = listOf(FunctionArgument(ValueType.STRING))

    override fun getName(): String = name

    override fun getDeterministic(): Boolean = true

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any?>,
    ): Any = (args.first() as String).length.toLong()

    override fun getArguments(): List<FunctionArgument> = arguments

    override fun getReturnType(): ValueType = ValueType.INTEGER
}
