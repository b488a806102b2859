package unnamed

object TrimRightFunction : ExpressionFunction() {
  private const val functionName = "trimRight"
  private val parameters = listOf(FunctionArg(ValueType.STRING))
  private val returnType = ValueType.STRING
  private val deterministic = true

  override fun evaluate(
    evaluationContext: EvaluationContext,
    expressionContext: ExpressionContext,
    args: List<Any>
  ): Any {
    return (args[0] as String).trimEnd()
  }

  override fun getParameters(): List<FunctionArg> {
    return parameters
  }

  override fun getReturnType(): ValueType {
    return returnType
  }

  override fun getName(): String {
    return functionName
  }

  override fun isDeterministic(): Boolean {
    return deterministic
  }
}
