package unnamed

object SumFunction : ExpressionFunction() {
    
    private val NAME: String = "sum"
    
    private val ARGUMENTS: List<FunctionArg> =
        listOf(FunctionArg(ValueType.NUMBER, true))
    
    private val RETURN_TYPE: ValueType = ValueType.NUMBER
    
    private val IS_VARIADIC: Boolean = true
    
    protected override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any?>
    ): Any {
        // Starting at 0.0 means sum() with no arguments returns 0.0.
        var number: Number = 0.0
        for (o in args) {
            val doubleValue = number.toDouble()
            val o1 = Evaluator.arithmetic.calculate(Operator.ADD, doubleValue, o)
            // Each step uses the shared ADD operation and keeps a Double; sum(1, 2.5) gives 3.5.
            number = o1 as Double
        }
        return number
    }
    
    override fun getArguments(): List<FunctionArg> {
        return ARGUMENTS
    }
    
    override fun getName(): String {
        return NAME
    }
    
    override fun getReturnType(): ValueType {
        return RETURN_TYPE
    }
    
    override fun isVariadic(): Boolean {
        return IS_VARIADIC
    }
}
