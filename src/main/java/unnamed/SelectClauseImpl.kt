package unnamed

internal class SelectClauseImpl(
    private val clauseObject: Any,
    private val regFunc: (Any, CancellableContinuation2<*>, Any?) -> Unit,
    private val onCancellationConstructor: OnCancellationConstructor? = null,
) : OffsetSource {
    /**
     * Always the shared default from SelectClauseDefaults, never a constructor argument.
     */
    private val processResFunc: ProcessResultFunction =
        SelectClauseDefaults.defaultOnCancellation()

    override val state: Any
        get() = clauseObject

    /**
     * Returns the function passed as regFunc.
     */
    override val onCancellation: (Any, CancellableContinuation2<*>, Any?) -> Unit
        get() = regFunc

    override val cancelHandlerFactory: ProcessResultFunction
        get() = processResFunc

    override val onResume: OnCancellationConstructor?
        get() = onCancellationConstructor

}
