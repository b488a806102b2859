/*
 * Holds fixed lists of platform codes, stored as strings like those getPlatformCode returns, that
 * say which codes may serve each ad format and each request tactic. It also maps ad network names
 * to codes, builds placement keys and hands out one UUID per zone. All of this state sits in the
 * companion, so every caller shares the same lists and zone map.
 */
package unnamed

import java.util.Locale
import java.util.UUID

class PlatformSupport {
    /**
     * Callers reach every helper without an instance, as PlatformSupport.supportsAdType(...).
     */
    companion object RegistryHelper {
        // Banner desteği olan platformlar
        private val bannerPlatforms = listOf("18", "25", "32", "8")

        // Splash için çalışan platformlar
        private val splashPlatforms = listOf("18", "25", "32", "8", "2")

        // Interstitial için çalışan platformlar
        private val interstitialPlatforms = listOf("18", "25", "32", "8")

        // Rewarded için çalışan platformlar
        private val rewardPlatforms = listOf("18", "25", "32", "8")

        // Native için çalışan platformlar
        private val nativePlatforms = listOf("18", "25", "32", "8")

        // Mediation için çalışan platformlar
        private val mediationPlatforms = listOf("18")

        // Bidder tactic için çalışan platformlar
        private val bidderPlatforms = listOf("32", "8", "25")

        // Non-bidder tactic için çalışan platformlar (ADMob dahil)
        private val nonBidderPlatforms = listOf("32", "8", "25", "2", "18")

        // Her zone için unique UUID saklayacak map
        private val zoneUuids = mutableMapOf<String, String>()

        /**
         * Picks the list for the format and tests exact membership; an unknown format or code
         * gives false. Example: ("splash", "2") is true because only the splash list holds "2",
         * while ("banner", "2") is false.
         */
        fun supportsAdType(adType: String, platformCode: String): Boolean {
            return when (adType) {
                "banner" -> bannerPlatforms.contains(platformCode)
                "splash" -> splashPlatforms.contains(platformCode)
                "interstitial" -> interstitialPlatforms.contains(platformCode)
                "reward" -> rewardPlatforms.contains(platformCode)
                "native" -> nativePlatforms.contains(platformCode)
                else -> false
            }
        }

        /**
         * Tactic names must match exactly, including case, or the result is false; "mediation"
         * admits only "18", and "bidder" leaves out the "2" and "18" that "non-bidder" accepts.
         */
        fun isEligibleForTactic(platformCode: String, tactics: String): Boolean {
            return when (tactics) {
                "non-bidder" -> nonBidderPlatforms.contains(platformCode)
                "bidder" -> bidderPlatforms.contains(platformCode)
                "mediation" -> mediationPlatforms.contains(platformCode)
                else -> false
            }
        }

        fun getOrCreateZoneUuid(zoneId: String, forceNew: Boolean): String {
            val uuid = zoneUuids[zoneId]

            // A missing or empty entry, or forceNew, stores a fresh random UUID; otherwise the
            // stored one comes back unchanged. Example: the first call for zone "a" creates one,
            // the next returns the same value, and a forceNew call replaces it for all later
            // calls.
            if (uuid.isNullOrEmpty() || forceNew) {
                val newUuid = UUID.randomUUID().toString()
                zoneUuids[zoneId] = newUuid
                return newUuid
            }

            return uuid
        }

        fun getPlatformCode(platformName: String?): String {
            // Türkçe karakterleri normalleştir
            val normalized = platformName?.lowercase(Locale.getDefault())
                ?.replace("ı", "i") ?: ""

            // Branches are tested top to bottom by substring, so a name holding several keys gets
            // the first one's code; a name matching none gets an empty code, which no support list
            // contains.
            return when {
                normalized.contains("adcolony") -> "15"
                normalized.contains("ironsource") -> "14"
                normalized.contains("unity") -> "5"
                normalized.contains("facebook") -> "1"
                normalized.contains("mintegral") -> "8"
                normalized.contains("applovin") -> "7"
                normalized.contains("vungle") || normalized.contains("liftoff monetize") -> "9"
                normalized.contains("chartboost") -> "21"
                normalized.contains("fyber") || normalized.contains("dt exchange") -> "22"
                normalized.contains("inmobi") -> "23"
                normalized.contains("tiktok") || normalized.contains("pangle") -> "25"
                normalized.contains("verve") -> "31"
                normalized.contains("bigo") -> "32"
                normalized.contains("admob") -> "2"
                normalized.contains("panguads") -> "29"
                normalized.contains("bidmachine") -> "36"
                normalized.contains("google ad manager") -> "33"
                normalized.contains("yandex") -> "122"
                normalized.contains("moloco") -> "135"
                normalized.contains("amazon") -> "138"
                normalized.contains("pubmatic") -> "152"
                normalized.contains("smaato") -> "30"
                normalized.contains("algorix") -> "118"
                normalized.contains("loopme") -> "164"
                else -> ""
            }
        }

        /**
         * Only requestType "adc_trigger" gets the bare key; any other value, null included, gets
         * the default_ form with a trailing underscore. Interstitial maps to "full" and reward to
         * "rewards", and a null or unknown adType yields "unknown".
         */
        fun getPlacementKey(adType: String?, requestType: String?): String {
            return when (adType) {
                "banner" ->
                    if (requestType == "adc_trigger") "banner" else "default_banner_"

                "splash" ->
                    if (requestType == "adc_trigger") "splash" else "default_splash_"

                "interstitial" ->
                    if (requestType == "adc_trigger") "full" else "default_full_"

                "native" ->
                    if (requestType == "adc_trigger") "native" else "default_native_"

                "reward" ->
                    if (requestType == "adc_trigger") "rewards" else "default_rewards_"

                else -> "unknown"
            }
        }
    }
}
