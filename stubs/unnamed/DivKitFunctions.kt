// Stand-in for DivKit's expression functions (not served here): value types, the function base class that checks arguments, the lookup by name and argument types.
package unnamed

import com.yandex.div.evaluable.EvaluableException
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar
import kotlin.math.roundToInt

enum class ValueType(val typeName: String) {
    INTEGER("Integer"), NUMBER("Number"), BOOLEAN("Boolean"), STRING("String"), DATETIME("DateTime"),
    COLOR("Color"), URL("Url"), DICT("Dict"), ARRAY("Array");

    fun matches(value: Any?): Boolean = when (this) {
        INTEGER -> value is Long
        NUMBER -> value is Double
        BOOLEAN -> value is Boolean
        STRING -> value is String
        DATETIME -> value is ZonedTimestamp
        COLOR -> value is Color
        URL -> value is Url
        DICT -> value is JSONObject
        ARRAY -> value is JSONArray
    }

    /** An integer is taken where a number is declared. */
    fun accepts(type: ValueType): Boolean = type == this || (this == NUMBER && type == INTEGER)

    companion object {
        fun of(value: Any?): ValueType = entries.firstOrNull { it.matches(value) }
            ?: throw EvaluableException("Unable to find type for ${value?.javaClass?.name}")
    }
}

typealias EvaluableType = ValueType

class FunctionArg(val type: ValueType, val isVariadic: Boolean = false)

typealias FunctionArgument = FunctionArg

/** Variables and stored values that the functions read. */
open class EvaluationContext(
    val variables: ValueLookup,
    private val stored: Map<String, Any> = emptyMap(),
    val functions: FunctionProvider = FunctionProvider.BUILT_IN,
) {
    fun storedValues(): Map<String, Any> = stored
}

/** The expression being evaluated. */
class ExpressionContext(val rawExpression: String) {
    companion object {
        val parser = ExpressionParser
    }
}

abstract class ExpressionFunction {
    abstract val name: String
    open val parameters: List<FunctionArg> = emptyList()
    abstract val returnType: ValueType
    open val isPure: Boolean = true
    open val isVariadic: Boolean get() = parameters.lastOrNull()?.isVariadic == true

    protected abstract fun evaluate(evaluationContext: EvaluationContext, expressionContext: ExpressionContext, args: List<Any>): Any

    /** Whether arguments of these types fit the declared ones. */
    fun matches(argTypes: List<ValueType>): Boolean {
        if (isVariadic && parameters.isEmpty()) return true
        val fixed = if (isVariadic) parameters.size - 1 else parameters.size
        if (argTypes.size < fixed || (!isVariadic && argTypes.size != fixed)) return false
        return argTypes.withIndex().all { (i, t) -> parameters[minOf(i, parameters.size - 1)].type.accepts(t) }
    }

    /** Checks the arguments against the declared ones, then evaluates. */
    operator fun invoke(evaluationContext: EvaluationContext, expressionContext: ExpressionContext, args: List<Any>): Any {
        val types = args.map { ValueType.of(it) }
        if (!matches(types)) {
            FunctionErrors.throwFunctionError(name, args,
                "Expected (${parameters.joinToString { it.type.typeName + if (it.isVariadic) "..." else "" }}), got (${types.joinToString { it.typeName }}).")
        }
        val converted = args.mapIndexed { i, arg ->
            if (arg is Long && parameters.getOrNull(minOf(i, parameters.size - 1))?.type == ValueType.NUMBER) arg.toDouble() else arg
        }
        val result = evaluate(evaluationContext, expressionContext, converted)
        if (!returnType.matches(result)) {
            FunctionErrors.throwFunctionError(name, args, "Function returned ${ValueType.of(result).typeName}, but ${returnType.typeName} was expected.")
        }
        return result
    }
}

typealias BaseFunction2 = ExpressionFunction
typealias EvaluableFunction = ExpressionFunction

abstract class BaseFunction(override val returnType: ValueType) : ExpressionFunction()

/** A function of one color giving an integer, through [mapper]. */
abstract class NamedProperty(private val mapper: (Color) -> Int) : ExpressionFunction() {
    override val parameters = listOf(FunctionArg(ValueType.COLOR))
    override val returnType = ValueType.INTEGER
    override fun evaluate(evaluationContext: EvaluationContext, expressionContext: ExpressionContext, args: List<Any>): Any =
        mapper(args[0] as Color).toLong()
}

typealias Function = NamedProperty

/**
 * Color functions: with a [setter], (color, number) gives the color it makes; with a return type,
 * (array, index, fallback) reads the array's item, which [getArgument] hands over.
 */
abstract class BaseColorFunction private constructor(
    override val returnType: ValueType,
    private val setter: ((Color, Double) -> Color)?,
) : ExpressionFunction() {
    constructor(setter: (Color, Double) -> Color) : this(ValueType.COLOR, setter)
    constructor(returnType: ValueType) : this(returnType, null)

    override val parameters = if (setter != null) listOf(FunctionArg(ValueType.COLOR), FunctionArg(ValueType.NUMBER))
        else listOf(FunctionArg(ValueType.ARRAY), FunctionArg(ValueType.INTEGER), FunctionArg(returnType))

    override fun evaluate(evaluationContext: EvaluationContext, expressionContext: ExpressionContext, args: List<Any>): Any =
        setter!!(args[0] as Color, args[1] as Double)

    fun getArgument(name: String, args: List<Any>): Any? = DictUrlResolver.resolveArg(name, args)
}

/** A color component from 0..1. */
fun toColorComponent(value: Double): Int {
    if (value < 0.0 || value > 1.0) throw EvaluableException("Value out of range 0..1.")
    return (value * 255).roundToInt()
}

/**
 * Unlike the library's Color, which also gives a red component, this stub has only alpha, green
 * and blue.
 */
class Color(val value: Int) {
    val alpha: Int get() = value ushr 24
    val green: Int get() = value shr 8 and 0xFF
    val blue: Int get() = value and 0xFF
    fun green(): Int = green

    override fun equals(other: Any?) = other is Color && other.value == value
    override fun hashCode() = value
    override fun toString() = "#" + String.format("%08X", value)

    companion object {
        fun argb(alpha: Int, red: Int, green: Int, blue: Int) = Color(alpha shl 24 or (red shl 16) or (green shl 8) or blue)

        /** #RGB, #ARGB, #RRGGBB or #AARRGGBB. */
        fun parse(text: String): Color {
            require(text.startsWith("#")) { "Wrong color format: $text" }
            val hex = text.substring(1)
            val full = when (hex.length) {
                3 -> "FF" + hex.map { "$it$it" }.joinToString("")
                4 -> hex.map { "$it$it" }.joinToString("")
                6 -> "FF$hex"
                8 -> hex
                else -> throw IllegalArgumentException("Wrong color format: $text")
            }
            return Color(full.toLong(16).toInt())
        }
    }
}

typealias Color2 = Color
typealias IntValue = Color

class Url private constructor(val value: String) {
    fun toUrlString() = value
    override fun equals(other: Any?) = other is Url && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = value

    companion object {
        /** A url with a scheme, else IllegalArgumentException. */
        fun from(text: String): Url {
            val scheme = try { java.net.URI(text).scheme } catch (e: java.net.URISyntaxException) { null }
            require(scheme != null) { "Not a url: $text" }
            return Url(text)
        }

        fun of(text: String) = from(text)
    }
}

typealias UrlValue3 = Url

object FunctionErrors {
    fun throwFunctionError(name: String, args: List<Any?>, message: String, cause: Throwable? = null): Nothing =
        throw EvaluableException("Failed to evaluate [$name(${args.joinToString()})]: $message", cause)
}

/** Dict functions: (dict, key...) reads the value under the keys. */
object FunctionArgs {
    private fun lookup(name: String?, dict: Any?, keys: List<Any?>): Any? {
        var current = dict
        for (key in keys) {
            val obj = current as? JSONObject ?: return if (name == null) null else FunctionErrors.throwFunctionError(name, keys, "Expected dict, got $current.")
            if (!obj.has(key as String)) return if (name == null) null else FunctionErrors.throwFunctionError(name, keys, "Missing property \"$key\" in the dict.")
            current = obj.get(key)
        }
        return current
    }

    fun getArgument(name: String, args: List<Any?>): Any = lookup(name, args[0], args.drop(1))!!

    fun getFromDict(name: String, args: List<Any?>): Any = getArgument(name, args)

    /** (fallback, dict, key...): the value under the keys, or the fallback. */
    fun getOptString(args: List<Any?>, fallback: String): Any = lookup(null, args[1], args.drop(2)) ?: fallback

    fun throwWrongValueType(name: String, args: List<Any?>, expected: ValueType, actual: Any?): Nothing =
        FunctionErrors.throwFunctionError(name, args, "Incorrect value type: expected ${expected.typeName}, got ${actual?.javaClass?.simpleName}.")

    fun throwTypeMismatch(name: String, args: List<Any?>, expected: ValueType, actual: Any?): Nothing = throwWrongValueType(name, args, expected, actual)

    fun throwInvalidArgument(name: String, args: List<Any?>, expected: ValueType, actual: Any?): Nothing =
        FunctionErrors.throwFunctionError(name, args, "Unable to convert value to ${expected.typeName}: $actual.")
}

object DictUrlResolver {
    fun resolve(text: String): Url? = try { Url.from(text) } catch (e: IllegalArgumentException) { null }

    /** (array, index, ...): the array's item at the index, or null. */
    fun resolveArg(name: String, args: List<Any>): Any? {
        val array = args[0] as JSONArray
        val index = (args[1] as Long).toInt()
        return if (index in 0 until array.length()) array.opt(index) else null
    }
}

object Padding {
    /** [length] characters made of [pad] repeated; none when the length is not positive or the pad is empty. */
    fun pad(evaluationContext: EvaluationContext, expressionContext: ExpressionContext, length: Int, pad: String): String =
        if (length <= 0 || pad.isEmpty()) "" else pad.repeat(length / pad.length + 1).take(length)
}

internal typealias DateTime = ZonedTimestamp

internal object ZonedCalendars {
    fun toCalendar(timestamp: ZonedTimestamp): Calendar =
        Calendar.getInstance(timestamp.timezone).apply { timeInMillis = timestamp.millis }
}

/** Finds a function by its name and argument types. */
class FunctionProvider(private val functions: List<ExpressionFunction>) {
    fun get(name: String, argTypes: List<ValueType>): ExpressionFunction {
        val named = functions.filter { it.name == name }
        if (named.isEmpty()) throw EvaluableException("Unknown function name: $name.")
        return named.firstOrNull { it.matches(argTypes) }
            ?: throw EvaluableException("Function $name has no matching override for given argument types: ${argTypes.joinToString { it.typeName }}.")
    }

    companion object {
        /**
         * Only the functions listed here can be found; the library's built-in provider registers
         * far more, such as its math, string and datetime functions.
         */
        val BUILT_IN = FunctionProvider(listOf(
            LenFunction, ContainsFunction, PadEndFunction, MinFunction, MinIntegerFunction, MinNumberFunction, SumFunction,
            ToIntegerFunction, ToLowerCaseFunction, ToStringFunction, ToUrlFunction, TrimRightFunction, StringLastIndexOfFunction,
            CurrentTimeFunction, DictNumberFunction, GetBooleanValueFunction, GetDictBooleanFunction, GetDictUrlFunction,
            GetOptColorFromArrayFunction, GetOptDictFromArrayFunction, GetOptStringFromDictFunction, JsonStringifyFunction,
            SetHoursFunction, SetMinutesFunction, StoredUrlFunction, SetColorRedFunction, ColorAlphaFunction, ColorGreenFunction,
        ))
    }
}
