package unnamed

object GetOptStringFromDictFunction : ExpressionFunction() {
    private val VARIADIC: Boolean = false
    private val NAME: String = "getOptStringFromDict"
    private val SIGNATURES: List<FunctionArg> = listOf(
        FunctionArg(
            ValueType.STRING,
        ),
        FunctionArg(
            ValueType.DICT,
        ),
        FunctionArg(
            ValueType.STRING,
            true,
        ),
    )
    private val RETURN_TYPE: ValueType = ValueType.STRING

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        // The first argument is returned when the lookup yields no string
        val key = args[0] as String
        // The first string is both what getOptString is given and the fallback. A value that is
        // present but not a String also falls back, so the result is always a String.
        return (FunctionArgs.getOptString(args, key) as? String) ?: key
    }

    override fun isVariadic(): Boolean {
        return VARIADIC
    }

    override fun getName(): String {
        return NAME
    }

    override fun getSignatures(): List<FunctionArg> {
        return SIGNATURES
    }

    override fun getReturnType(): ValueType {
        return RETURN_TYPE
    }
}
