/*
 * Passes the string read for the given key to read, together with the environment's logger.
 */
package unnamed

import org.json.JSONObject

object ReadStringField : (String, JSONObject, ParsingEnvironment) -> String {
    override fun invoke(key: String, json: JSONObject, env: ParsingEnvironment): String {
        val logger: ErrorListener = env.logger
        return read(json, key, logger, env)
    }
}
