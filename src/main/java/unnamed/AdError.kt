package unnamed

import com.applovin.mediation.MaxError
import org.json.JSONObject
import sg.bigo.ads.api.AdError as BigoAdError

public class AdError(
    override val code: Int,
    override val error: String,
) : AdErrorInfo {
    /**
     * The message is inserted without escaping, so a quote or backslash in error yields invalid
     * JSON and toJson then throws a JSONException.
     */
    override fun toString(): String =
        """{"code":$code, "error":"$error"}"""

    override fun toJson(): JSONObject = JSONObject(this.toString())

    public companion object {
        public fun fromMaxError(maxError: MaxError): AdError =
            AdError(
                code = maxError.code,
                error = maxError.message,
            )

        public fun fromBigoError(bigoError: BigoAdError): AdError =
            AdError(
                code = bigoError.code,
                error = bigoError.message,
            )
    }
}
