/*
 * Reads an optional list of FunnelEventParser values stored under the given key of a JSON object,
 * using the environment's logger.
 */
package unnamed

import org.json.JSONObject

internal object ListReaderLambda : Function3<String, JSONObject, ParsingEnvironment, List<FunnelEventParser>?> {
    override fun invoke(key: String, json: JSONObject, env: ParsingEnvironment): List<FunnelEventParser>? {
        return ExpressionReader.readOptionalList(json, key, FunnelEventParser.parser, env.logger, env)
    }
}
