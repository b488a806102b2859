/*
 * Expression function padEnd: turns an integer into its decimal text and appends padding to reach
 * a target length.
 */
package unnamed

object PadEndFunction : ExpressionFunction() {
  override val name = "padEnd"
  override val parameters =
    listOf(
      FunctionArg(ValueType.INTEGER),
      FunctionArg(ValueType.INTEGER),
      FunctionArg(ValueType.STRING),
    )
  override val returnType = ValueType.STRING
  override val isPure = true

  override fun evaluate(
    evaluationContext: EvaluationContext,
    expressionContext: ExpressionContext,
    args: List<Any>,
  ): Any {
    val value = args[0] as Long
    var result = value.toString()
    val totalLength = args[1] as Long
    val pad = args[2] as String
    // For value 42 and length 5, the text "42" needs 3 more characters; if the text is already
    // longer, the negative count is passed on unchanged.
    val paddingNeeded = (totalLength - result.length).toInt()
    return result + Padding.pad(evaluationContext, expressionContext, paddingNeeded, pad)
  }
}
