/*
 * Builds a root BlurTemplate from JSON, with no parent and topLevel false.
 */
package unnamed

import org.json.JSONObject

internal object BlurTemplateCreator : (ParsingEnvironment, JSONObject) -> BlurTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): BlurTemplate {
        return BlurTemplate(env, json = json)
    }
}
