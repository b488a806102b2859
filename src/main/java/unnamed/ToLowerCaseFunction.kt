package unnamed

import java.util.Locale

@Suppress("unused")
internal object ToLowerCaseFunction : ExpressionFunction() {
    private const val NAME = "toLowerCase"

    private val PARAMETERS = listOf(
        FunctionArg(ValueType.STRING)
    )

    private val RETURN_TYPE = ValueType.STRING

    private const val DETERMINISTIC = true

    override fun getParameters(): List<FunctionArg> = PARAMETERS

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {

        // Uses the device's default locale, so results can differ between locales. The cast
        // expects a single string argument.
        return (args[0] as String).lowercase(Locale.getDefault())
    }

    override fun name(): String {
        return NAME
    }

    override fun returnType(): ValueType {
        return RETURN_TYPE
    }

    override fun isDeterministic(): Boolean {
        return DETERMINISTIC
    }

}
