/*
 * Expression function setHours takes a DateTime and an integer hour and returns a DateTime in the
 * same timezone with the hour of day replaced. Hours outside 0..23 are reported through
 * FunctionErrors.throwFunctionError before any calendar work.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableException
import java.util.Calendar

object SetHoursFunction : ExpressionFunction() {
    override val returnType: ValueType
        get() = ValueType.DATETIME

    override val parameters: List<FunctionArg> = listOf(
        FunctionArg(ValueType.DATETIME),
        FunctionArg(ValueType.INTEGER))

    override val name: String
        get() = "setHours"

    override val isPure: Boolean
        get() = true

    @Throws(EvaluableException::class)
    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>,
    ): Any {
        val timestamp = args[0] as DateTime

        val hours = args[1] as Long
        if ((hours > 23) || (hours < 0)) {
            FunctionErrors.throwFunctionError(
                name,
                args,
                "Expecting hours in [0..23], instead got " + hours + "."
            )
        }

        val calendar = ZonedCalendars
            .toCalendar(timestamp)
        calendar.timeInMillis = timestamp.millis
        // Only HOUR_OF_DAY changes, so minutes, seconds and milliseconds are kept: 10:45 with
        // hours 3 gives 03:45 on the same day.
        calendar.set(Calendar.HOUR_OF_DAY, hours.toInt())

        return DateTime(calendar.timeInMillis, timestamp.timezone)
    }
}
