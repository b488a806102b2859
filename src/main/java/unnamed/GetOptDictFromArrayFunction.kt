/*
 * Expression function taking an array and an integer index that always returns a dictionary. When
 * the resolved element is not a JSONObject, it falls back to an empty one.
 */
package unnamed

import org.json.JSONObject

object GetOptDictFromArrayFunction : BaseFunction(ValueType.DICT) {

    private const val FUNCTION_NAME = "getOptDictFromArray"
    private val ARGUMENT_TYPES = listOf(
        FunctionArgument(ValueType.ARRAY),
        FunctionArgument(ValueType.INTEGER)
    )

    override val name: String
        get() = FUNCTION_NAME

    override val parameters: List<FunctionArgument>
        get() = ARGUMENT_TYPES

    override fun evaluate(evaluationContext: EvaluationContext, expressionContext: ExpressionContext, args: List<Any>): Any {
        // Any resolved value other than a JSONObject, such as a string or number, becomes an empty
        // dictionary rather than failing evaluation.
        val resolvedArg = DictUrlResolver.resolveArg(name, args)
        return if (resolvedArg is JSONObject) {
            resolvedArg
        } else {
            JSONObject()
        }
    }
}
