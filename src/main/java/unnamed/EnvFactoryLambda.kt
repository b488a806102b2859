/*
 * Creates a ParsingTemplate from a parsing environment, using the JSON object as its source.
 */
package unnamed

import org.json.JSONObject

internal object EnvFactoryLambda : Function2<ParsingEnvironment, JSONObject, ParsingTemplate> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject): ParsingTemplate {
        return ParsingTemplate(env, from = it)
    }
}
