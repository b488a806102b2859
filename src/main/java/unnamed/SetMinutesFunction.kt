package unnamed

import com.yandex.div.evaluable.EvaluableException
import java.util.Calendar

/**
 * Sets the minutes of a date-time value and returns the new value in the same time zone.
 * Fails if the minutes are outside [0..59].
 */
internal object SetMinutesFunction : ExpressionFunction() {
    override val name: String = "setMinutes"

    override val parameters: List<FunctionArg> = listOf(
        FunctionArg(ValueType.DATETIME),
        FunctionArg(ValueType.INTEGER))

    override val returnType: ValueType = ValueType.DATETIME

    override val isVariadic: Boolean = true

    @Throws(EvaluableException::class)
    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>,
    ): Any {
        val timestamp = args[0] as ZonedTimestamp
        val minutes = args[1] as Long

        // Minutes must be in 0..59. Out-of-range values fail the evaluation.
        if (minutes > 59 || minutes < 0) {
            FunctionErrors.throwFunctionError(
                name,
                args,
                "Expecting minutes in [0..59], instead got ${minutes}.")
        }

        val calendar = ZonedCalendars.toCalendar(timestamp)
        // Only the minute field changes. For example, 10:05 with 30 gives 10:30 on the same day.
        calendar.set(Calendar.MINUTE, minutes.toInt())
        // The result keeps the input's time zone.
        return ZonedTimestamp(calendar.getTimeInMillis(), timestamp.timezone)
    }
}
