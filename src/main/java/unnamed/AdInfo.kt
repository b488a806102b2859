/*
 * Holds one ad's identifiers plus the mutable ecpm, revenue, label, source and amount set after
 * creation. toString builds JSON-shaped text by plain string joining, toJson returns that same
 * text, and toJsonObject parses it with org.json. Changing the toString format therefore changes
 * all three outputs together.
 */
package unnamed

import org.json.JSONObject

class AdInfo(private val uAId: String? = "",
                       private val adType: String? = "",
    private val adId: String? = "",
    private val adPlatformCode: String? = "",
    private val adPlatformName: String? = "",) :
    Ad {

    private var ecpm: Double = 0.0

    private var revenue: Double = 0.0

    private var label: String = ""

    private var adSource: AdSource? = null

    private var amount = 0

    fun setAdSource(adSource: AdSource) {
        this.adSource = adSource
    }

    fun setAmount(amount: Int) {
        this.amount = amount
    }

    /**
     * A null constructor string is written as the text null inside quotes, for example
     * "adId":"null". The amount goes under the key amout, so readers of this text must use that
     * spelling.
     */
    override fun toString(): String {
        return "{" +
                "\"uAId\":" + "\"" + uAId + "\"" +
                ", \"adId\":" + "\"" + adId + "\"" +
                ", \"adPlatformCode\":" + "\"" + adPlatformCode + "\"" +
                ", \"adPlatformName\":" + "\"" + adPlatformName + "\"" +
                ", \"adType\":" + "\"" + adType + "\"" +
                ", \"ecpm\":" + ecpm +
                ", \"revenue\":" + revenue +
                ", \"label\":" + "\"" + label + "\"" +
                ", \"amout\":" + amount +
                '}'
    }

    fun setLabel(label: String) {
        this.label = label
    }

    fun getRevenue(): Double {
        return revenue
    }

    fun getEcpm(): Double {
        return ecpm
    }

    override fun toJson(): String {
        return toString()
    }

    override fun toJsonObject(): JSONObject {
        // A new JSONObject is parsed from toString on every call, so it always matches toJson.
        return JSONObject(this.toString())
    }

    override fun getAdSource(): AdSource? {
        return adSource
    }

    override fun getAdPlatformName(): String {
        return adPlatformName ?: ""
    }

    /**
     * Revenue and ecpm change only together and stay 0.0 until this is called.
     */
    fun setRevenueAndEcpm(revenue: Double, ecpm: Double) {
        this.revenue = revenue
        this.ecpm = ecpm

    }

    fun getAdId(): String {
        return adId ?: ""
    }
}
