/*
 * Accumulates funnel timing events and metadata in a single FunnelState through chainable setters
 * that each return the builder. build then passes that state through FunnelMetricsWrapper and
 * FunnelJsonBuilder and wraps the result in a "funnel" CustomMetricPayload tagged with a type
 * code. Setters may be called in any order before build, and build leaves the state unchanged, so
 * it can be called again after further setters.
 */
package unnamed

import org.json.JSONObject

/**
 * Collects funnel events and builds the "funnel" perf metrics JSON object.
 */
internal open class PerfReportBuilder {
    private val funnelState = FunnelState()
    /**
     * Checks the events in a fixed order and returns the code of the first one present. For
     * example, a state holding both a start event and an error event reports "fe". With no event
     * set, it returns an empty string.
     */
    private fun funnelType(): String {
        return when {
            funnelState.startEvent != null -> "fe"
            funnelState.loadStartEvent != null -> "ae"
            funnelState.errorEvent != null -> "ce"
            funnelState.loadEvent != null -> "be"
            funnelState.impressionEvent != null -> "ie"
            funnelState.clickEvent != null -> "vce"
            else -> ""
        }
    }

    fun startAt(startTime: Long): PerfReportBuilder {
        // Reuses an existing start event, so a result and end time already stored by startEnd
        // survive a later startAt.
        funnelState.startEvent = funnelState.startEvent ?: StartEvent()
        funnelState.startEvent?.startTime = startTime
        return this
    }

    fun startEnd(result: Outcome, endTime: Long): PerfReportBuilder {
        // Works whether or not startAt came first: a missing event is created, and an existing one
        // keeps its start time.
        funnelState.startEvent = funnelState.startEvent ?: StartEvent(result)
        funnelState.startEvent?.result = result
        funnelState.startEvent?.endTime = endTime
        return this
    }

    /**
     * Replaces any stored event of the same kind. Event types not matched here leave the state
     * unchanged.
     */
    fun addEvent(event: FunnelEvent): PerfReportBuilder {
        when (event) {
            is ErrorEvent -> {
                funnelState.errorEvent = event
            }
            is LoadEvent -> {
                funnelState.loadEvent = event
            }
            is StartEvent -> {
                funnelState.startEvent = event
            }
            is LoadStartEvent -> {
                funnelState.loadStartEvent = event
            }
        }
        return this
    }

    fun loadEvent(result: Outcome, endTime: Long): PerfReportBuilder {
        // Unlike the start methods, this always installs a new load event and discards any earlier
        // one.
        val newLoadEvent = LoadEvent(result)
        newLoadEvent.endTime = endTime
        funnelState.loadEvent = newLoadEvent
        return this
    }

    fun loadStartAt(startTime: Long): PerfReportBuilder {
        funnelState.loadStartEvent = funnelState.loadStartEvent ?: LoadStartEvent()
        funnelState.loadStartEvent?.startTime = startTime
        return this
    }

    fun loadStartEnd(result: Outcome, endTime: Long): PerfReportBuilder {
        funnelState.loadStartEvent = funnelState.loadStartEvent ?: LoadStartEvent()
        funnelState.loadStartEvent?.result = result
        funnelState.loadStartEvent?.endTime = endTime
        return this
    }

    /**
     * A RuntimeException anywhere in the build is logged at FATAL level and turned into a null
     * result.
     */
    fun build(): JSONObject? {
        try {
            val wrapper = FunnelMetricsWrapper(funnelState)
            val builder = FunnelJsonBuilder(wrapper)
            val perfData = builder.build()
            val payload = CustomMetricPayload("funnel", funnelType(), perfData)
            return payload.toJson()
        } catch (ex: RuntimeException) {
            LogReporter.log(LogLevel.FATAL, LogCategory.EXCEPTION, "Error building the perf metrics object from builder", ex)
            return null
        }
    }

    fun video(videoFlag: Boolean): PerfReportBuilder {
        funnelState.setVideo(videoFlag)
        return this
    }

    fun adFormat(adFormat: String): PerfReportBuilder {
        funnelState.setAdFormat(adFormat)
        return this
    }

    fun timestamp(timestamp: Long): PerfReportBuilder {
        funnelState.setTimestamp(TimestampEvent(timestamp))
        return this
    }

    fun mediation(mediationName: String?): PerfReportBuilder {
        funnelState.setMediationName(mediationName)
        return this
    }

    fun loadTimestamp(timestamp: Long): PerfReportBuilder {
        funnelState.setLoadTimestamp(LoadTimestampEvent(timestamp))
        return this
    }

    fun bidId(bidId: String?): PerfReportBuilder {
        // A null bid id leaves any previously set bid id in place.
        if (bidId != null) {
            funnelState.setBidId(bidId)
        }
        return this
    }

    fun correlationId(correlationId: String): PerfReportBuilder {
        funnelState.setCorrelationId(correlationId)
        return this
    }
}
