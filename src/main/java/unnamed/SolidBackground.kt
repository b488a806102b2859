/*
 * Solid-colour background model holding a colour expression token, written to and read from JSON.
 * toJson writes the colour through the colour converter and tags the object with type "solid".
 * fromJson reads the colour back using the environment's logger and the colour type helper.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

open class SolidBackground(
    @JvmField
    val color: Token<Int>,
) : JSONSerializable, IntProvider {
    private var _hash: Int? = null

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        return JSONObject().apply {
            writeExpression<Int, Any?>(
                json = this,
                key = "color",
                value = color,
                converter = Converters.colorToJSON(),
            )
            write(
                json = this,
                key = "type",
                value = "solid",
            )
        }
    }

    // Computed once from the class and the color, then cached
    override fun getValue(): Int {
            _hash?.let { return it }
            // this::class is the runtime class, so a subclass with the same colour gets a
            // different value.
            return (this::class.hashCode() + color.hashCode()).also {
                _hash = it
            }
        }

    companion object {
        /**
         * CREATOR adapts fromJson to a two-argument function of environment and JSON object.
         */
        private val CREATOR: Function2<ParsingEnvironment, JSONObject, SolidBackground> = {
            env, obj -> SolidBackground.fromJson(env, obj)
        }

        @JvmStatic
        @JvmName(name = "fromJson")
        fun fromJson(env: ParsingEnvironment, json: JSONObject): SolidBackground {
            val logger = env.logger

            return SolidBackground(
                readExpression<Int>(
                    json = json,
                    key = "color",
                    converter = Converters.colorFromJSON(),
                    logger = logger,
                    env = env,
                    typeHelper = TYPE_HELPER_COLOR,
                )
            )
        }
    }
}
