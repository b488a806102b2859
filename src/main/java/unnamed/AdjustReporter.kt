/*
 * Sends ad revenue and impression milestones to the Adjust SDK. trackAdRevenue forwards each
 * revenue report as it comes, always in USD. trackImpression keeps a running count per ad type in
 * memory and in AdPrefs, maps it to the highest tier reached from 5 to 40, and sends one event per
 * type and tier. Tier tokens come from the mmp section of the app config. prefetchTokens or
 * getToken must load them into tokenCache first, because trackImpression reads only the cache.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent

object AdjustReporter {
    /**
     * Holds only non-empty tokens, so a key missing from the config is read again on every
     * getToken call.
     */
    private val tokenCache = mutableMapOf<String, String>()
    private val impressionCounts = mutableMapOf<String, Int>()
    private val reportedCounts = mutableMapOf<String, Int>()

    private fun readConfigValue(context: Context, key: String): String {
        val config = AppIdentityProvider.getInstance().getConfig(context)
        // optString gives an empty string for an absent key; a null config or a missing mmp object
        // also ends in an empty string.
        return config?.optJSONObject("mmp")?.optString(key) ?: ""
    }

    fun trackAdRevenue(adIncome: AdIncome, bundle: Bundle) {
        Log.sink.info("AdjustReport",
            "Adjust Passback: AdjustRevenue [ad_revenue_applovin_max: unitId=" + adIncome.unitId +
                " network=" + adIncome.network +
                " revenue=" + adIncome.revenue +
                " placementName=" + adIncome.placementName + "]")
        val adRevenue = AdjustAdRevenue("applovin_max_sdk")
        adRevenue.setRevenue(adIncome.revenue, "USD")
        adRevenue.setAdRevenueNetwork(adIncome.network)
        adRevenue.setAdRevenueUnit(adIncome.unitId)
        adRevenue.setAdRevenuePlacement(adIncome.placementName)
        Adjust.trackAdRevenue(adRevenue)
    }

    fun trackImpression(adType: String) {
        // Impression counter per ad type, cached in memory and persisted in prefs.
        val count = (impressionCounts[adType] ?: AdPrefs.getInt("just" + adType)) + 1
        impressionCounts[adType] = count
        AdPrefs.putValue("just" + adType, count)
        Log.sink.info("AdjustReport", "Adjust ad_impxxx. count=$count")
        val key: String
        // Picks the highest tier reached: a count of 12 maps to adjust_ad_imp10, and every count
        // from 40 upward stays on adjust_ad_imp40.
        when {
            count >= 40 -> {
                key = "adjust_ad_imp40"
            }
            count >= 35 -> {
                key = "adjust_ad_imp35"
            }
            count >= 30 -> {
                key = "adjust_ad_imp30"
            }
            count >= 25 -> {
                key = "adjust_ad_imp25"
            }
            count >= 20 -> {
                key = "adjust_ad_imp20"
            }
            count >= 15 -> {
                key = "adjust_ad_imp15"
            }
            count >= 10 -> {
                key = "adjust_ad_imp10"
            }
            count >= 5 -> {
                key = "adjust_ad_imp5"
            }
            else -> {
                Log.sink.info("AdjustReport", "Adjust ad_impxxx. count<5")
                return
            }
        }
        val token = tokenCache[key]
        // This check comes before the reported flag is set, so a missing token does not use up the
        // tier, and a later impression in the same tier can still send it.
        if (TextUtils.isEmpty(token)) {
            Log.sink.info("AdjustReport", "Adjust tokens cannot be empty. count=$count Please check $key")
            return
        }
        // Each tier is reported once per ad type; the reported flag is persisted in prefs.
        val reportKey = adType + key
        val reported = reportedCounts[reportKey] ?: AdPrefs.getInt(reportKey)
        // Once the flag is set, later counts in the same tier just return; after count 10 is sent,
        // counts 11 to 14 send nothing.
        if (reported == 1) {
            Log.sink.info("AdjustReport", "adType:$adType, key:$key ad display number statistics have been collected")
            return
        } else {
            reportedCounts[adType + key] = 1
            AdPrefs.putValue(reportKey, 1)
        }
        Log.sink.debug("AdjustReport", "Adjust trackEvent AdjustEvent adType:$adType count:$count token=$token")
        val event = AdjustEvent(token)
        event.addPartnerParameter("kwai_key_event_action_type_1", "1")
        event.addPartnerParameter("kwai_key_event_action_value_1", count.toString())
        Adjust.trackEvent(event)
    }

    fun prefetchTokens(context: Context) {
        getToken(context, "adjust_ad_imp5")
        getToken(context, "adjust_ad_imp10")
        getToken(context, "adjust_ad_imp15")
        getToken(context, "adjust_ad_imp20")
        getToken(context, "adjust_ad_imp25")
        getToken(context, "adjust_ad_imp30")
        getToken(context, "adjust_ad_imp35")
        getToken(context, "adjust_ad_imp40")
    }

    fun getToken(context: Context, key: String): String {
        return tokenCache[key] ?: readConfigValue(context, key).also {
            if (it.isNotEmpty()) tokenCache[key] = it
        }
    }
}
