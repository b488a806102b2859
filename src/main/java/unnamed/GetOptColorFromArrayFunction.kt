package unnamed

object GetOptColorFromArrayFunction : BaseColorFunction(returnType = ValueType.COLOR) {

    override val name: String = "getOptColorFromArray"

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {

        val defaultColor = (args[2] as Color).value
        val colorString = getArgument(name, args)

        val color = when (colorString) {
            is Color -> colorString
            is String -> runCatching { Color.parse(colorString) }.getOrNull()
            else -> null
        } ?: Color(defaultColor)

        return color
    }
}
