/*
 * Evaluator for String values that returns each expression string unchanged. It passes its
 * constructor arguments straight to BaseEvaluator.
 */
package unnamed

import com.yandex.div.core.expression.variables.BaseEvaluator

open class StringEvaluator(
    errorCollectors: ErrorCollectors,
    expressionsRuntimeProvider: ExpressionsRuntimeProvider,
) : BaseEvaluator<String>(
    errorCollectors,
    expressionsRuntimeProvider,
) {
    override fun String.evaluate(): String {
        return this
    }
}
