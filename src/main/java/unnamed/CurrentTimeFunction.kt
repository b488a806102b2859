/*
 * Provides a no-argument expression function that returns the current time as a zoned timestamp in
 * the default time zone.
 */
package unnamed

import java.util.TimeZone

object CurrentTimeFunction : ExpressionFunction() {
    override val name = "nowLocal"
    override val parameters = emptyList<FunctionArg>()
    override val returnType = ValueType.DATETIME
    /**
     * Not pure because each evaluation reads the clock and returns a different value.
     */
    override val isPure = false

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        return ZonedTimestamp(
            timestampMillis = System.currentTimeMillis(),
            timezone = TimeZone.getDefault()
        )
    }
}
