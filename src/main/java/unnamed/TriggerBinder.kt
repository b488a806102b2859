/*
 * Builds TriggerBinding objects from div trigger conditions and attaches them to whichever view is
 * current. setTriggers parses each condition, skips those that fail to parse or name no variables,
 * stores the bindings under the trigger list in triggerMap, and rebinds the saved view. bindView
 * attaches only the active list's bindings, while unbindView detaches the bindings of every stored
 * list.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableException

internal open class TriggerBinder(
    private val variableController: VariableController,
    private val expressionResolver: ExpressionResolver,
    private val evaluator: Evaluator,
    private val errorCollector: ErrorCollector,
    private val logger: DivLogger,
    private val divActionBinder: DivActionBinder
) {

    private var triggers: List<DivTrigger>? = null
    private var view: DivViewFacade? = null

    private val triggerMap = mutableMapOf<List<DivTrigger>, MutableList<TriggerBinding>>()

    open fun bindView(view: DivViewFacade) {
        this.view = view

        triggers?.let {
            triggerMap[it]?.forEach { binding ->
                binding.bindView(view)
            }
        }
    }

    open fun setTriggers(divTriggers: List<DivTrigger>) {
        // Identity check, so only the exact same list instance is a no-op.
        if (triggers === divTriggers) {
            return
        }
        triggers = divTriggers

        // Read before unbindView() clears the field, so the view can be reattached at the end.
        val view = view
        val triggerList = triggerMap.getOrPut(divTriggers) { mutableListOf() }

        unbindView()
        divTriggers.forEach { trigger ->
            val rawExpression = trigger.condition.rawValue.toString()
            val expression = try {
                ExpressionContext.parser.parse(rawExpression)
            } catch (ex: EvaluableException) {
                // Unparsable conditions are dropped without logging.
                return@forEach
            }
            // A condition such as "1 < 2" references no variables, so it is logged and skipped.
            validateVariables(expression.variables)?.let { throwable ->
                errorCollector.log(IllegalStateException("Invalid condition: '${trigger.condition}'", throwable))
                return@forEach
            }
            triggerList.add(
                TriggerBinding(
                    rawExpression,
                    expression,
                    evaluator,
                    trigger.interval,
                    trigger.mode,
                    expressionResolver,
                    variableController,
                    errorCollector,
                    logger,
                    divActionBinder
                )
            )
        }

        view?.let {
            bindView(it)
        }
    }

    open fun unbindView() {
        view = null

        triggerMap.values.forEach { triggerList: MutableList<TriggerBinding> ->
            triggerList.forEach {
                // Passing null detaches the binding from its view.
                it.bindView(null)
            }
        }
    }

    private fun validateVariables(variables: List<String>): Throwable? =
        if (variables.isEmpty()) RuntimeException("No variables defined!") else null
}
