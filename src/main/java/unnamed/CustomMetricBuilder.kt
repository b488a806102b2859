package unnamed

import org.json.JSONObject

/**
 * This class represents a builder for custom metrics.
 */
class CustomMetricBuilder {

    private var eventCategory: String = "custom"
    private var eventName: String? = null
    private var eventValue: String? = null
    private var extraAttributes: JSONObject? = null

    /**
     * Sets the event category for the custom metric.
     * @param eventCategory The event category for the custom metric.
     */
    fun setEventCategory(eventCategory: String): CustomMetricBuilder {
        this.eventCategory = eventCategory
        return this
    }

    /**
     * Sets the event value for the custom metric.
     * @param eventValue The event value for the custom metric.
     */
    fun setEventValue(eventValue: String): CustomMetricBuilder {
        this.eventValue = eventValue
        return this
    }

    /**
     * Sets the event name for the custom metric.
     * @param eventName The event name for the custom metric.
     */
    fun setEventName(eventName: String): CustomMetricBuilder {
        this.eventName = eventName
        return this
    }

    /**
     * Sets the extra attributes for the custom metric.
     * @param extraAttributes The extra attributes for the custom metric.
     */
    fun setExtraAttributes(extraAttributes: JSONObject): CustomMetricBuilder {
        this.extraAttributes = extraAttributes
        return this
    }

    /**
     * Builds the custom metric object.
     * @return The custom metric object, or null if no event name is set or building fails.
     */
    fun build(): JSONObject? {
        return try {
            eventName?.let {
                MServiceProvider(
                    category = eventCategory,
                    name = it,
                    attributes = MetricAttributesBuilder(
                        MetricEnvelope(ApsMetricEvent(MetricData(it, eventValue, extraAttributes))),
                    ).build(),
                )
                    .build()
            }
        } catch (e: RuntimeException) {
            reportError(
                fatal = Severity.FATAL, category = LogCategory.EXCEPTION,
                message = "Error builing the custom metrics object from builder", e = e,
            )
            null
        }
    }
}
