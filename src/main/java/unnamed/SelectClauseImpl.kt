/*
 * Holds a clause object, a registration function and an optional cancellation constructor, and
 * hands each one back through the OffsetSource getters. getOnCancellation returns the registration
 * function passed in. getOnResume always returns the default from SelectClauseDefaults, fixed at
 * construction.
 */
package unnamed

internal class SelectClauseImpl(
    private val clauseObject: Any,
    private val regFunc: (Any, CancellableContinuation2<*>, Any?) -> Unit,
    private val onCancellationConstructor: OnCancellationConstructor? = null,
) : OffsetSource {
    private val processResFunc: ProcessResultFunction =
        SelectClauseDefaults.defaultOnCancellation()

    override fun getState(): Any = clauseObject

    override fun getOnCancellation(): (Any, CancellableContinuation2<*>, Any?) -> Unit = regFunc

    override fun getOnResume(): ProcessResultFunction = processResFunc

    override fun getCancelHandlerFactory(): OnCancellationConstructor? = onCancellationConstructor

}
