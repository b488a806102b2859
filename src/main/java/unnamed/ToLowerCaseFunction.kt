/*
 * Expression function "toLowerCase" that takes one string and returns it lowercased; marked pure.
 */
package unnamed

import java.util.Locale

@Suppress("unused")
internal object ToLowerCaseFunction : ExpressionFunction() {
    override val name = "toLowerCase"

    override val parameters = listOf(
        FunctionArg(ValueType.STRING)
    )

    override val returnType = ValueType.STRING

    override val isPure = true

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {

        // The cast depends on the declared STRING parameter. Because the default locale is used,
        // results can differ between devices.
        return (args[0] as String).lowercase(Locale.getDefault())
    }

}
