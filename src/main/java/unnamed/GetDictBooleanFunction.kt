package unnamed

/**
 * Used to retrieve a [ValueType.BOOLEAN] value from a [ValueType.DICT].
 * If the value found is not a Boolean, a type mismatch error is thrown.
 */
object GetDictBooleanFunction : ExpressionFunction<Boolean>() {
    private val NAME = "getDictBoolean"
    /**
     * A dictionary plus an optional string. IS_VARARGS is false, so no further arguments are
     * accepted.
     */
    private val ARGUMENT_TYPES = listOf(
        FunctionArg(ValueType.DICT),
        FunctionArg(ValueType.STRING, isOptional = true)
    )
    private val RETURN_TYPE = ValueType.BOOLEAN
    private val IS_VARARGS = false

    override fun getArgumentTypes(): List<FunctionArg> {
        return ARGUMENT_TYPES
    }

    override fun getReturnType(): ValueType {
        return RETURN_TYPE
    }

    override fun getName(): String {
        return NAME
    }

    override fun isVarArgs(): Boolean {
        return IS_VARARGS
    }

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Boolean {
        val firstArg = FunctionArgs.getArgument(getName(), args)
        if (firstArg !is Boolean) {
            // throwTypeMismatch must not return, because the return below relies on firstArg being
            // smart-cast to Boolean.
            FunctionArgs.throwTypeMismatch(getName(), args, getReturnType(), firstArg)
        }
        return firstArg
    }
}
