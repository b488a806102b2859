/*
 * Models a linear gradient as an angle expression plus a list of color expressions, parsed by
 * fromJson and written back by toJson. Parsing takes an optional angle limited to 0–360 and
 * defaulting to a constant 0, and a list of at least two colors. getValue computes a hash once and
 * caches it.
 */
package unnamed

import kotlin.jvm.JvmField
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic
import org.json.JSONObject

open class LinearGradient2(
    @JvmField val angle: Token<Long>,
    @JvmField val colors: ExpressionList<Int>,
) : JsonSerializable, IntProvider {
    override fun getValue(): Int {
        val cachedHash = hash
        if (cachedHash != null) {
            return cachedHash
        }
        // Adding the class hash to both field hashes gives a subclass with equal fields a
        // different value.
        val newHash = this::class.hashCode() + angle.hashCode() + colors.hashCode()
        this.hash = newHash
        return newHash
    }

    override fun toJson(): JSONObject {
        val jSONObject: JSONObject = JSONObject()
        JsonWriter.writeExpression(jSONObject, "angle", angle)
        // Colors are written back through colorToString, the reverse of the stringToColor
        // conversion used when parsing.
        JsonWriter.writeExpressionList<Int>(
            jSONObject, "colors", colors,
            Converters.colorToString()
        )
        // The type tag "gradient" is written for readers of the JSON; fromJson never reads it.
        JsonWriter.writeString(jSONObject, "type", "gradient")
        return jSONObject
    }

    private var hash: Int? = null

    companion object {
        /**
         * Angles must lie in 0..360 inclusive, so 360 passes and 361 fails.
         */
        private val ANGLE_VALIDATOR: Validator<Long> = Validator<Long> { l ->
            isValidAngle(l)
        }
        private val COLORS_VALIDATOR: ListValidator<Int> = ListValidator<Int> { it ->
            isValidColors(it)
        }
        private val FROM_JSON: Function2<ParsingEnvironment, JSONObject, LinearGradient2> =
            { environment: ParsingEnvironment, json: JSONObject ->
                LinearGradient2.fromJson(
                    environment,
                    json
                )
            }
        private val DEFAULT_ANGLE: Token<Long> =
            Token.Companion.constant<Long>(0L)

        @JvmStatic
        @JvmName("fromJson")
        fun fromJson(env: ParsingEnvironment, json: JSONObject): LinearGradient2 {
            val logger: ErrorListener = env.logger
            var angle: Token<Long>? = JsonParser.readOptionalExpression<Long>(
                json, "angle", Converters.longConverter(),
                LinearGradient2.Companion.ANGLE_VALIDATOR, logger, env,
                LinearGradient2.Companion.DEFAULT_ANGLE, TypeHelpers.TYPE_HELPER_LONG
            )
            // Falls back to the constant 0 when the reader returns null, so the gradient always
            // has an angle.
            if (angle == null) {
                angle = LinearGradient2.Companion.DEFAULT_ANGLE
            }
            return LinearGradient2(
                angle,
                JsonParser.readExpressionList<Int>(
                    json,
                    "colors",
                    Converters.stringToColor(),
                    LinearGradient2.Companion.COLORS_VALIDATOR,
                    logger,
                    env,
                    TypeHelpers.TYPE_HELPER_COLOR
                )
            )
        }

        /**
         * A gradient needs at least two colors, so an empty or single-entry list fails validation.
         */
        private fun isValidColors(it: List<*>): Boolean {
            return it.size >= 2
        }

        private fun isValidAngle(l: Long): Boolean {
            return l >= 0 && l <= 360
        }
    }
}
