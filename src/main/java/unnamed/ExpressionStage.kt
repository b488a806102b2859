package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelinePhase

class ExpressionStage(
    private val enabled: Boolean = false
) : Pipeline<HttpResponseContainer, HttpClientCall>(
    RECEIVE,
    PARSE,
    TRANSFORM,
    STATE,
    AFTER
) {

    override val developmentMode: Boolean
        get() = enabled

    companion object {
        val RECEIVE: PipelinePhase = PipelinePhase("Receive")
        val PARSE: PipelinePhase = PipelinePhase("Parse")
        val TRANSFORM: PipelinePhase = PipelinePhase("Transform")
        private val STATE: PipelinePhase = PipelinePhase("State")
        private val AFTER: PipelinePhase = PipelinePhase("After")
    }
}
