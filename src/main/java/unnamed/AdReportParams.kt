/*
 * Copies four ad-report strings into a JSON payload when the object is built, each under a key
 * from KeyedTransformer.transform. toString joins the same values and the payload, separated by
 * text from that same call.
 */
package unnamed

import org.json.JSONObject

class AdReportParams(
    val mediationSource: String,
    val campaign: String,
    val adGroup: String,
    val adSet: String
) {
    val payload: JSONObject =
        JSONObject()
    /**
     * Runs after payload is initialized, and all four fields are val, so the payload always
     * matches the constructor arguments.
     */
    init {
        payload.put(KeyedTransformer.transform(""), mediationSource)
        payload.put(KeyedTransformer.transform(""), campaign)
        payload.put(KeyedTransformer.transform(""), adGroup)
        payload.put(KeyedTransformer.transform(""), adSet)
    }

    override fun toString(): String {
        return KeyedTransformer.transform("") + mediationSource + KeyedTransformer.transform("") + campaign +
                KeyedTransformer.transform("") + adGroup + KeyedTransformer.transform("") + adSet +
                KeyedTransformer.transform("") + payload + KeyedTransformer.transform("")
    }
}
