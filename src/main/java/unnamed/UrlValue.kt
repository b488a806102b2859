package unnamed

import android.net.Uri
import org.json.JSONObject

open class UrlValue(
    @JvmField val name: String,
    @JvmField val value: Uri
) : JsonSerializable, IntProvider {

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            JsonWriter.writeString(this, "name", name)
            JsonWriter.writeString(this, "type", "url")
            JsonWriter.writeValue(
                this,
                "value",
                value,
                Converters.uriToString()
            )
        }
    }

    private var hash: Int? = null
    override fun getValue(): Int {
        val hashValue = hash
        if (hashValue != null) {
            return hashValue
        }
        val result = this::class.hashCode() + name.hashCode() + value.hashCode()
        hash = result
        return result
    }

    companion object {
        private val CREATOR: (ParsingEnvironment, JSONObject) -> UrlValue = { env, json -> fromJson(env, json) }

        @JvmStatic
        @JvmName("fromJson")
        fun fromJson(env: ParsingEnvironment, json: JSONObject): UrlValue {
            val logger = env.logger
            return UrlValue(
                name = ExpressionReader.read(json, "name", logger = logger, env = env)!!,
                value = ExpressionReader.read(
                    json,
                    "value",
                    Converters.stringToUri(),
                    logger = logger,
                    env = env
                )!!
            )
        }
    }
}
