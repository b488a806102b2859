/*
 * Builds a blur template from JSON with a radius field that must be non-negative, may be an
 * expression, and may come from a parent template. toJson writes it back with type "blur", and
 * resolve evaluates it into a ResolvedBlur.
 */
package unnamed

import org.json.JSONObject

class BlurTemplate(
    env: ParsingEnvironment,
    parent: BlurTemplate? = null,
    topLevel: Boolean = false,
    json: JSONObject
) : JsonSerializable, Template<ResolvedBlur> {
    
    @JvmField
    val radius: FieldValue<Token<Long>>

    init {
        val logger: ErrorListener = env.logger
        radius = run {
            // The parent is null for root templates, and then no inherited radius is passed to the
            // reader.
            val parentField = parent?.radius
            FieldReader.readFieldWithExpression(
                json, 
                "radius", 
                topLevel, 
                parentField, 
                Converters.toLong(), 
                NON_NEGATIVE_CHECK, 
                logger, 
                env, 
                TypeHelpers.TYPE_HELPER_INT
            )
        }
    }

    override fun toJson(): JSONObject {
        val result = JSONObject()
        JsonFieldWriter.write(result, "radius", radius)
        JsonWriter.write(result, "type", "blur")
        return result
    }

    override fun resolve(env: ParsingEnvironment, rawData: JSONObject): ResolvedBlur {
        // The stored field is evaluated through ReadLongExpression, which applies RADIUS_VALIDATOR
        // again at resolve time.
        val radiusToken: Token<Long> = radius.resolveExpression(env, "radius", rawData, RADIUS_READER)
        return ResolvedBlur(radiusToken)
    }

    companion object {

        /**
         * Both validators apply the same rule: a radius of 0 passes and -1 fails.
         */
        private val NON_NEGATIVE_CHECK = Validator<Long> { i: Long -> i >= 0 }

        internal val RADIUS_VALIDATOR = Validator<Long> { i: Long -> i >= 0 }

        private val RADIUS_READER = ReadLongExpression

        private val TYPE_READER = ReadStringField

        private val CREATOR = BlurTemplateCreator
    }
}
