/*
 * Reads the key from JSON as a Long expression, checks it with the blur radius non-negative
 * validator, and reports errors to the environment's logger.
 */
package unnamed

import org.json.JSONObject

object ReadLongExpression : (String, JSONObject, ParsingEnvironment) -> Token<Long> {
    override fun invoke(key: String, json: JSONObject, env: ParsingEnvironment): Token<Long> {
        return readExpression(
            json,
            key,
            Converters.toLong(),
            BlurTemplate.RADIUS_VALIDATOR,
            env.logger,
            env,
            TypeHelpers.TYPE_HELPER_INT
        )
    }
}
