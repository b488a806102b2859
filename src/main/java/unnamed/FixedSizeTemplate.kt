/*
 * Reads a fixed size from JSON with expression support for "unit" and "value", and keeps the
 * unresolved field values. resolve later reads the tokens from raw data into a FixedSize, using DP
 * when no unit comes back. toJson writes "type": "fixed" and serializes the unit through UnitType.
 */
package unnamed

import org.json.JSONObject

open class FixedSizeTemplate : JsonSerializable, Template<FixedSize> {

    @JvmField
    val unit: FieldValue<Token<UnitType>>
    @JvmField
    val value: FieldValue<Token<Long>>

    constructor(env: ParsingEnvironment, parent: FixedSizeTemplate? = null, topLevel: Boolean = false, json: JSONObject) {
        val logger = env.logger
        unit = readOptionalFieldWithExpression(json, "unit", topLevel, parent?.unit, UnitType.Companion.typeHelper(), logger, env, unitTypeHelper)
        // "value" is required and must be non-negative: 0 passes the validator and -1 does not.
        // Numbers are converted to Long.
        value = readFieldWithExpression(json, "value", topLevel, parent?.value, Converters.numberToLong(), nonNegativeLongValidator, logger, env, TypeHelpers.TYPE_HELPER_INT)
    }

    /**
     * A unit that resolves to null becomes DP, so an object with only "value": 16 gives a size of
     * 16 in DP.
     */
    override fun resolve(env: ParsingEnvironment, rawData: JSONObject) = FixedSize(
        resolveOptionalField(unit, env, "unit", rawData, unitReader) ?: defaultUnit,
        resolveField(value, env, "value", rawData, longReader)
    )

    override fun toJson() = JSONObject().apply {
        write(this, "type", "fixed")
        writeTransformedField(this, "unit", this@FixedSizeTemplate.unit) { v: UnitType -> UnitType.Companion.serialize(v) }
        writeField(this, "value", this@FixedSizeTemplate.value)
    }

    companion object {
        private val nonNegativeValueValidator = Validator<Long> { it >= 0 }
        private val nonNegativeLongValidator = Validator<Long> { it >= 0 }

        /**
         * Юнит в котором указан размер
         */
        private val unitTypeHelper = ValidatedValue.create(UnitType.values().first()) { it is UnitType }

        private val defaultUnit = Token.constant(UnitType.DP)

        val creator: (ParsingEnvironment, JSONObject) -> FixedSizeTemplate = { env, json -> FixedSizeTemplate(env = env, topLevel = false, json = json) }
        private val stringReader: (key: String, json: JSONObject, env: ParsingEnvironment) -> String = { key, json, env -> read(json, key, env.logger, env) }
        /**
         * Returns the DP constant whenever the optional read yields null, so this reader never
         * returns null.
         */
        private val unitReader: (key: String, json: JSONObject, env: ParsingEnvironment) -> Token<UnitType> = { key, json, env ->
            readOptionalExpression(json, key, UnitType.Companion.typeHelper(), env.logger, env, defaultUnit, unitTypeHelper) ?: defaultUnit
        }
        private val longReader: (key: String, json: JSONObject, env: ParsingEnvironment) -> Token<Long> = { key, json, env ->
            readExpression(json, key, Converters.numberToLong(), nonNegativeValueValidator, env.logger, env, TypeHelpers.TYPE_HELPER_INT)
        }
    }
}
