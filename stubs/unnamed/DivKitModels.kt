// Stand-in for the DivKit models and templates that the pieces name but this source does not hold: each keeps the JSON fields it is given and resolves to a model of them.
package unnamed

import org.json.JSONObject

/** A model of the fields it was read from. */
open class RawJsonModel(val fields: JSONObject) : JsonSerializable, IntProvider {
    override fun toJson(): JSONObject = JSONObject(fields.toString())
    override fun getValue(): Int = javaClass.hashCode() + fields.toString().hashCode()
}

/** A template: its JSON over its parent's; resolving lays the data's fields over it. */
abstract class RawJsonTemplate<M : RawJsonModel>(parent: RawJsonTemplate<M>?, json: JSONObject, private val create: (JSONObject) -> M) : JsonTemplate<M> {
    val fields: JSONObject = JSONObject((parent?.fields ?: JSONObject()).toString()).also { f -> json.keys().forEach { f.put(it, json.get(it)) } }

    override fun toJson(): JSONObject = JSONObject(fields.toString())

    /**
     * Resolving here copies every field of the template and the data without checking any of them,
     * and env and topLevel are ignored; DivKit's generated templates read each field with its
     * type, validators and defaults, and report a missing or invalid required field as a parsing
     * error.
     */
    override fun resolve(env: ParsingEnvironment, data: JSONObject): M =
        create(toJson().also { f -> data.keys().forEach { f.put(it, data.get(it)) } })
}

open class ChangeBoundsValueTemplate(env: ParsingEnvironment, parent: ChangeBoundsValueTemplate?, topLevel: Boolean, json: JSONObject) : RawJsonTemplate<RawJsonModel>(parent, json, ::RawJsonModel)
open class SetValueTemplate(env: ParsingEnvironment, parent: SetValueTemplate?, topLevel: Boolean, json: JSONObject) : RawJsonTemplate<RawJsonModel>(parent, json, ::RawJsonModel)
open class RelativeSizeTemplate(env: ParsingEnvironment, parent: RelativeSizeTemplate?, topLevel: Boolean, json: JSONObject) : RawJsonTemplate<RawJsonModel>(parent, json, ::RawJsonModel)
open class TextTemplate(env: ParsingEnvironment, parent: TextTemplate?, topLevel: Boolean, json: JSONObject) : RawJsonTemplate<RawJsonModel>(parent, json, ::RawJsonModel)
open class UrlTemplate(env: ParsingEnvironment, parent: UrlTemplate?, topLevel: Boolean, json: JSONObject) : RawJsonTemplate<RawJsonModel>(parent, json, ::RawJsonModel)
open class RegexTemplate(env: ParsingEnvironment, parent: RegexTemplate?, topLevel: Boolean, json: JSONObject) : RawJsonTemplate<RawJsonModel>(parent, json, ::RawJsonModel)
open class ExpressionTemplate(env: ParsingEnvironment, parent: ExpressionTemplate?, topLevel: Boolean, json: JSONObject) : RawJsonTemplate<RawJsonModel>(parent, json, ::RawJsonModel)
open class FixedTemplate(env: ParsingEnvironment, parent: FixedTemplate?, topLevel: Boolean, json: JSONObject) : RawJsonTemplate<RawJsonModel>(parent, json, ::RawJsonModel)
open class RelativeTemplate(env: ParsingEnvironment, parent: RelativeTemplate?, topLevel: Boolean, json: JSONObject) : RawJsonTemplate<RawJsonModel>(parent, json, ::RawJsonModel)
open class ParsingTemplate(env: ParsingEnvironment, parent: ParsingTemplate? = null, topLevel: Boolean = false, from: JSONObject) : RawJsonTemplate<RawJsonModel>(parent, from, ::RawJsonModel)

open class DimensionTemplate(env: ParsingEnvironment, parent: DimensionTemplate?, topLevel: Boolean, json: JSONObject) : RawJsonTemplate<Dimension>(parent, json, ::Dimension) {
    companion object {
        val CREATOR: (ParsingEnvironment, JSONObject) -> DimensionTemplate = { env, json -> DimensionTemplate(env, null, false, json) }
    }
}

open class Dimension(fields: JSONObject) : RawJsonModel(fields) {
    companion object {
        val CREATOR: (ParsingEnvironment, JSONObject) -> Dimension = { _, json -> Dimension(json) }
    }
}

class Anchor(val x: Dimension, val y: Dimension)

sealed class Action {
    open val enabled: Token<Boolean> = Token.constant(true)

    class ChangeBounds(val value: RawJsonModel) : Action()
    class Set(val value: RawJsonModel) : Action()
    object Blur : Action()
}

sealed class Clause {
    class Guard(val value: FixedSize) : Clause()
    class Default(val value: RawJsonModel) : Clause()
}

sealed class Kind {
    class Named(val value: RawJsonModel) : Kind()
    class Anonymous(val value: RawJsonModel) : Kind()
}

sealed class ResolvedTextOrUrl {
    class Text(val value: RawJsonModel) : ResolvedTextOrUrl()
    class Url(val value: RawJsonModel) : ResolvedTextOrUrl()
}

sealed class InputValidator {
    class Regex2(val value: RawJsonModel) : InputValidator()
    class Expression(val value: RawJsonModel) : InputValidator()
}

class ResolvedBlur(val radius: Token<Long>)
class ResolvedArrayRemoveValue(val index: Token<Long>, val variableName: Token<String>)
class TextValue(val value: Token<String>)
class FixedSize(val unit: Token<UnitType>, val value: Token<Long>)

enum class UnitType(val value: String) {
    DP("dp");

    companion object {
        private val fromString: (String) -> UnitType? = { s -> entries.firstOrNull { it.value == s } }
        fun typeHelper() = fromString
        fun serialize(unit: UnitType): String = unit.value
    }
}

enum class Easing(val value: String) {
    EASE_IN_OUT("ease_in_out");

    object CONVERTER {
        fun fromString(): (String) -> Easing? = { s -> entries.firstOrNull { it.value == s } }
        fun toStringValue(easing: Easing): String = easing.value
    }
}

interface InputMaskValue {
    val rawTextVariable: String
}

interface InputMaskTemplate : JsonTemplate<DivInputMask>

/** A mask of the fields it was read from, of which raw_text_variable is required. */
open class RawInputMask(fields: JSONObject, env: ParsingEnvironment) : RawJsonModel(fields), InputMaskValue {
    override val rawTextVariable: String = ExpressionReader.read(fields, "raw_text_variable", env.logger, env)
}

/**
 * Only raw_text_variable is read and checked here; DivKit's fixed-length input mask also requires
 * pattern and pattern_elements and fails to parse without them.
 */
class FixedLengthInputMask(fields: JSONObject, env: ParsingEnvironment) : RawInputMask(fields, env) {
    companion object {
        fun fromJson(env: ParsingEnvironment, json: JSONObject) = FixedLengthInputMask(json, env)
    }
}

class CurrencyInputMask(fields: JSONObject, env: ParsingEnvironment) : RawInputMask(fields, env) {
    companion object {
        fun fromJson(env: ParsingEnvironment, json: JSONObject) = CurrencyInputMask(json, env)
    }
}

/** A typed value ("type" and "value"). */
sealed class DivValue(private val type: kotlin.String) : JsonSerializable, IntProvider {
    class TypedValue<T : Any>(val expression: Token<T>)

    abstract val data: TypedValue<*>

    class Integer(override val data: TypedValue<Long>) : DivValue("integer")
    class Number(override val data: TypedValue<Double>) : DivValue("number")
    class Boolean(override val data: TypedValue<kotlin.Boolean>) : DivValue("boolean")
    class String(override val data: TypedValue<kotlin.String>) : DivValue("string")
    class Color(override val data: TypedValue<Int>) : DivValue("color")
    class Url(override val data: TypedValue<android.net.Uri>) : DivValue("url")
    class Dict(override val data: TypedValue<JSONObject>) : DivValue("dict")
    class Array(override val data: TypedValue<org.json.JSONArray>) : DivValue("array")

    override fun toJson(): JSONObject = JSONObject().put("type", type).also { JsonValues.put(it, "value", data.expression) }
    override fun getValue(): Int = javaClass.hashCode() + data.expression.hashCode()

    companion object {
        val CREATOR: (ParsingEnvironment, JSONObject) -> DivValue = { env, json ->
            val l = env.logger
            fun <T : Any> value(converter: ((Nothing) -> T?)?, helper: TypeHelper<T>) =
                TypedValue(ExpressionReader.readExpression(json, "value", converter, null, l, env, helper))
            when (val type = ExpressionReader.read<kotlin.String>(json, "type", l, env)) {
                "integer" -> Integer(value(Converters.toLong(), TypeHelpers.TYPE_HELPER_INT))
                "number" -> Number(value(Converters.toDouble(), TypeHelpers.TYPE_HELPER_DOUBLE))
                "boolean" -> Boolean(value(Converters.toBoolean(), TypeHelpers.BOOLEAN))
                "string" -> String(value(null, TypeHelpers.TYPE_HELPER_STRING))
                "color" -> Color(TypedValue(ExpressionReader.readExpression(json, "value", Converters.stringToColor(), l, env, TypeHelpers.TYPE_HELPER_COLOR)))
                "url" -> Url(TypedValue(ExpressionReader.readExpression(json, "value", Converters.stringToUri(), l, env, TypeHelpers.TYPE_HELPER_URI)))
                "dict" -> Dict(value(null, ValidatedValue.create(JSONObject()) { it is JSONObject }))
                "array" -> Array(value(null, ValidatedValue.create(org.json.JSONArray()) { it is org.json.JSONArray }))
                else -> throw JsonParsers.invalidValue(json, "type", type)
            }
        }
    }
}

class AdEventParser(fields: JSONObject) : RawJsonModel(fields) {
    companion object {
        val parser: (ParsingEnvironment, JSONObject) -> AdEventParser = { _, json -> AdEventParser(json) }
    }
}

class FunnelEventParser(fields: JSONObject) : RawJsonModel(fields) {
    companion object {
        val parser: (ParsingEnvironment, JSONObject) -> FunnelEventParser = { _, json -> FunnelEventParser(json) }
    }
}

class ValueParser(fields: JSONObject) : RawJsonModel(fields) {
    companion object {
        val parser: (ParsingEnvironment, JSONObject) -> ValueParser = { _, json -> ValueParser(json) }
    }
}

/** The same environment, seen through another object. */
class EnvironmentWrapper(env: ParsingEnvironment) : ParsingEnvironment by env

typealias Environment = ParsingEnvironment

// DivKit model types that only DivCommonProperties names (the common properties of a div).
class VisualEffect
class AnimationAction
class ElementOptions
class Spec
class Focus
class AppearAction
class CustomProperty
class Term
class Group
class Rule
class Visibility
class LayoutProvider
