/*
 * Wraps a Uri expression as a JSON value of type "url". toJson writes the expression using a
 * uri-to-string converter. fromJson reads the "value" field back with a string-to-Uri converter
 * and reports errors through the environment's logger.
 */
package unnamed

import android.net.Uri

import org.json.JSONObject

open class UrlValue2(@JvmField val value: Expression<Uri>) : JsonSerializable, IntProvider {
    private var hashCache: Int? = null
    /**
     * The sum of the class hash and the expression hash is computed on the first call and cached;
     * because value is a val, the cached result stays valid.
     */
    override fun getValue(): Int {
        hashCache?.let { return it }
        return (this::class.hashCode() + value.hashCode()).also { hashCache = it }
    }

    override fun toJson(): JSONObject = JSONObject().apply {
        putToJson("type", "url")
        putExpressionToJson("value", value, TypeConverters.uriToString())
    }


    companion object {
        private val creator: (ParsingEnvironment, JSONObject) -> UrlValue2 = UrlValueCreator.instance
        @JvmStatic
        @JvmName("fromJson")
        fun fromJson(env: ParsingEnvironment, json: JSONObject): UrlValue2 = UrlValue2(
            value = readExpression(
                json,
                "value",
                TypeConverters.stringToUri(),
                env.logger,
                env,
                ErrorLoggerSource.TYPE_HELPER_URI,
            ),
        )
    }
}
