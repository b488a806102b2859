/*
 * Models an input mask as one of three variants, each wrapping a concrete mask value, and parses,
 * serializes and hashes it. fromJson reads the "type" field and picks a variant. If no variant
 * matches, it falls back to an InputMaskTemplate registered in the environment under that type.
 * resolve and toJson hand off to the wrapped value. getValue computes its sum on the first call
 * and reuses it afterwards.
 */
package unnamed

import org.json.JSONObject

sealed class DivInputMask : JsonSerializable, IntProvider {
    open class FixedLength(
        open val value: FixedLengthInputMask
    ) : DivInputMask()

    open class Phone(
        open val value: RawTextTemplateValue
    ) : DivInputMask()

    open class Currency(
        open val value: CurrencyInputMask
    ) : DivInputMask()

    /**
     * Null until getValue first runs, then holds that call's result.
     */
    private var cachedHash: Int? = null

    open fun resolve(): InputMaskValue = when (this) {
        is FixedLength -> value
        is Phone -> value
        is Currency -> value
    }

    override fun toJson(): JSONObject = when (this) {
        is FixedLength -> value.toJson()
        is Phone -> value.toJson()
        is Currency -> value.toJson()
    }

    override fun getValue(): Int {
        cachedHash?.let { return it }
        // Adds the hash of the runtime class, so the variant as well as the wrapped value affects
        // the result.
        val result = this::class.hashCode() + when (this) {
            is FixedLength -> value.getValue()
            is Phone -> value.getValue()
            is Currency -> value.getValue()
        }
        cachedHash = result
        return result
    }

    companion object {
        val FROM_JSON: (ParsingEnvironment, JSONObject) -> DivInputMask =
            { env, it -> fromJson(env, it) }

        @JvmStatic
        @JvmName("fromJson")
        fun fromJson(env: ParsingEnvironment, json: JSONObject): DivInputMask {
            val type = JsonWriter.read(json, "type", logger = env.logger, env = env) as String
            when (type) {
                "fixed_length" -> return FixedLength(FixedLengthInputMask.fromJson(env, json))
                "phone" -> return Phone(RawTextTemplateValue.fromJson(env, json))
                "currency" -> return Currency(CurrencyInputMask.fromJson(env, json))
            }
            // Unknown types fall back to a registered template
            val template = env.templates[type]
            // A registered template handles any type other than the three built-in ones.
            if (template is InputMaskTemplate) return template.resolve(env, json)
            // Reached when the type is neither built in nor registered as an InputMaskTemplate.
            throw JsonParsers.invalidValue(json, "type", type)
        }
    }
}
