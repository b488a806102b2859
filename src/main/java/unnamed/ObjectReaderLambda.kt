/*
 * Reads an optional ValueParser under the given key of a JSON object, using the environment's
 * logger.
 */
package unnamed

import org.json.JSONObject

internal object ObjectReaderLambda : Function3<String, JSONObject, ParsingEnvironment, ValueParser?> {
    override fun invoke(key: String, json: JSONObject, env: ParsingEnvironment): ValueParser? {
        return ExpressionReader.readOptional(json, key, ValueParser.parser, env.logger, env)
    }
}
