package unnamed

class ExpressionStage(
    private val enabled: Boolean = false
) : Pipeline<StageSubject, StageContext>(
    RECEIVE,
    PARSE,
    TRANSFORM,
    STATE,
    AFTER
) {

    override val isEnabled: Boolean
        get() = enabled

    companion object {
        val RECEIVE: PipelinePhase = PipelinePhase("Receive")
        val PARSE: PipelinePhase = PipelinePhase("Parse")
        val TRANSFORM: PipelinePhase = PipelinePhase("Transform")
        private val STATE: PipelinePhase = PipelinePhase("State")
        private val AFTER: PipelinePhase = PipelinePhase("After")
    }
}
