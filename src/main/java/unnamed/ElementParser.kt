/*
 * Singleton function object that parses a JSONObject into an Element through
 * Element.Companion.parse.
 */
package unnamed

import org.json.JSONObject

class ElementParser private constructor() : (ParsingEnvironment, JSONObject) -> Element {
    override fun invoke(env: ParsingEnvironment, it: JSONObject): Element = Element.Companion.parse(env, it)
    companion object {
        val instance = ElementParser()
    }
}
