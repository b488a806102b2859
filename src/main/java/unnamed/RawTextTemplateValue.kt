/*
 * Describes a phone input mask that refers to a raw text variable by name. toJson writes that name
 * with the type fixed to phone, and fromJson reads the name back through JsonFieldReader. getValue
 * supplies a hash built from the runtime class and the variable name, cached after the first call.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

/**
 * Phone input mask bound to a raw text variable.
 */
open class RawTextTemplateValue(
    override val rawTextVariable: String
) : JSONSerializable, Hashable, InputMaskValue {

    /**
     * Computed on the first getValue() call and reused after that.
     */
    private var hash: Int? = null

    override fun getValue(): Int {
        return hash ?: run {
            // The runtime class is part of the sum, so a subclass with the same variable name
            // usually gets a different hash.
            val result = this::class.hashCode() + rawTextVariable.hashCode()
            hash = result
            result
        }
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val result = JSONObject()
        result.putParameterNullable(KEY_RAW_TEXT_VARIABLE, rawTextVariable)
        result.putParameterNullable(KEY_TYPE, "phone")
        return result
    }

    companion object {
        private const val KEY_RAW_TEXT_VARIABLE = "raw_text_variable"
        private const val KEY_TYPE = "type"

        private val FROM_JSON: (env: ParsingEnvironment, json: JSONObject) -> RawTextTemplateValue =
            { env: ParsingEnvironment, json: JSONObject ->
                fromJson(env, json)
            }

        @JvmStatic
        @JvmName("fromJson")
        fun fromJson(env: ParsingEnvironment, json: JSONObject): RawTextTemplateValue {
            val logger = env.logger
            // The cast throws if the value read is null or not a String.
            val rawTextVariable = JsonFieldReader.read(json, KEY_RAW_TEXT_VARIABLE, logger, env) as String
            return RawTextTemplateValue(rawTextVariable)
        }
    }
}
