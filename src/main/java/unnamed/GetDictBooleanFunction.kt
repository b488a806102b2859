package unnamed

/**
 * Used to retrieve a [ValueType.BOOLEAN] value from a [ValueType.DICT].
 * If the value found is not a Boolean, a type mismatch error is thrown.
 */
object GetDictBooleanFunction : ExpressionFunction() {
    override val name = "getDictBoolean"
    /**
     * A dictionary plus an optional string. IS_VARARGS is false, so no further arguments are
     * accepted.
     */
    override val parameters = listOf(
        FunctionArg(ValueType.DICT),
        FunctionArg(ValueType.STRING, isVariadic = true)
    )
    override val returnType = ValueType.BOOLEAN
    override val isVariadic = false

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Boolean {
        val firstArg = FunctionArgs.getArgument(name, args)
        if (firstArg !is Boolean) {
            // throwTypeMismatch must not return, because the return below relies on firstArg being
            // smart-cast to Boolean.
            FunctionArgs.throwTypeMismatch(name, args, returnType, firstArg)
        }
        return firstArg
    }
}
