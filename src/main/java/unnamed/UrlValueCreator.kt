/*
 * Singleton function object that builds a UrlValue2 from JSON by delegating to UrlValue2.fromJson.
 */
package unnamed

import org.json.JSONObject

class UrlValueCreator private constructor() : (ParsingEnvironment, JSONObject) -> UrlValue2 {
    override fun invoke(env: ParsingEnvironment, it: JSONObject): UrlValue2 = UrlValue2.Companion.fromJson(env, it)
    companion object {
        val instance = UrlValueCreator()
    }
}
