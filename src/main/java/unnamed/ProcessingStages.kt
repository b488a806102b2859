package unnamed

/**
 * Stages run Before, State, After. The stage objects are shared by all instances, and only After
 * is visible outside.
 */
class ProcessingStages(private val sticky: Boolean = false) :
    StagePipeline<Message2, Unit>(beforeStage, stateStage, afterStage) {

    override fun isSticky(): Boolean {
        return this.sticky
    }

    companion object {
        private val beforeStage: PipelineStage = PipelineStage("Before")

        private val stateStage: PipelineStage = PipelineStage("State")

        val afterStage: PipelineStage = PipelineStage("After")
    }
}
