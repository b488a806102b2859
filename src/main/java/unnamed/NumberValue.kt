/*
 * Represents a number value whose "value" field is a Double expression token, read from and
 * written to JSON with type "number". fromJson builds it through ExpressionReader. getValue
 * returns a hash of the class and token, computed once and then cached.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

open class NumberValue : JsonSerializable, IntProvider {
    @JvmField
    val value: Token<Double>
    private var cachedHash: Int? = null

    companion object Companion {
        @JvmStatic
        @JvmName("fromJson")
        fun fromJson(env: ParsingEnvironment, json: JSONObject): NumberValue {
            return NumberValue(
                ExpressionReader.readExpression(
                    json, "value", Converters.numberToDouble(), env.logger, env, TypeHelpers.TYPE_HELPER_DOUBLE
                )
            )
        }

        private val CREATOR: (ParsingEnvironment, JSONObject) -> NumberValue = { env, it -> fromJson(env, it) }
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val json = JSONObject()
        JsonWriter.write(json, "type", "number")
        JsonWriter.writeExpression(json, "value", this.value)
        return json
    }

    override fun getValue(): Int {
        val i = this.cachedHash
        if (i != null) {
            return i
        }
        // Adds the runtime class's hash to the token's hash, so a subclass holding an equal token
        // yields a different number.
        val i2 = this::class.hashCode() + this.value.hashCode()
        this.cachedHash = Integer.valueOf(i2)
        return i2
    }

    constructor(value: Token<Double>) {
        this.value = value
    }
}
