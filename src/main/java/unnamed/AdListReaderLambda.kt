/*
 * Reads an optional list of AdEventParser values stored under the given key of a JSON object,
 * using the environment's logger.
 */
package unnamed

import org.json.JSONObject

internal object AdListReaderLambda : Function3<String, JSONObject, ParsingEnvironment, List<AdEventParser>?> {
    override fun invoke(key: String, json: JSONObject, env: ParsingEnvironment): List<AdEventParser>? {
        return ExpressionReader.readOptionalList(json, key, AdEventParser.parser, env.logger, env)
    }
}
