/*
 * Builds a one-time diagnostic report and logs it when initialize runs, then resets ad prefs. The
 * report holds product and attribution fields from the AppIdentityProvider config, the app's
 * manifest meta-data, and one version line per internal and third-party ad SDK. logAdapterInfo
 * assembles everything in one StringBuilder and sends it in a single Logger.log call under the
 * "AdapterManager" tag. Each SDK line pairs a label field with sdkVersionLine, whose
 * when-expression picks how the version is looked up. One shared instance is created lazily
 * through the companion.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.dravavo.api.DravaVoSDK
import com.amazon.device.ads.AdRegistration
import com.applovin.sdk.AppLovinSdk
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.chartboost.sdk.Chartboost
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.utils.IronSourceUtils
import com.loopme.LoopMeSdk
import com.pubmatic.sdk.common.OpenWrapSDK
import com.smaato.sdk.core.SmaatoSdk
import com.unity3d.ads.UnityAds
import com.yandex.mobile.ads.common.MobileAds
import net.pubnative.lite.sdk.HyBid
import org.json.JSONObject
import sg.bigo.ads.BigoAdSdk

class AdSdkVersionReporter private constructor() {
    /**
     * These label strings also act as keys, because sdkVersionLine matches on their exact text.
     * Renaming one changes both the printed label and the branch it selects. The internal labels
     * end in a colon and the third-party names do not, so lines read "Ads SDK: <version>" and
     * "Unity <version>".
     */
    private val adsSdkLabel = "Ads SDK:"
    private val basementLabel = "Basement SDK:"
    private val bridgeLabel = "Bridge SDK:"
    private val applovinName = "Applovin"
    private val bigoName = "Bigo"
    private val mintegralName = "Mintegral"
    private val pangleName = "Pangle"
    private val admobName = "Admob"
    private val bidmachineName = "Bidmachine"
    private val chartboostName = "Chartboost"
    private val dtExchangeName = "DT Exchang"
    private val metaName = "Meta"
    private val inmobiName = "Inmobi"
    private val ironSourceName = "ironSource"
    private val liftoffName = "Liftoff Monetize"
    private val mocoloName = "Mocolo"
    private val unityName = "Unity"
    private val verveName = "Verve"
    private val yandexName = "Yandex"
    private val amazonName = "Amazon"
    private val smaatoName = "Smaato"
    private val pubmaticName = "Pubmatic"
    private val algorixName = "Algorix"
    private val loopmeName = "Loopme"

    /**
     * Printed in place of a version when a guarded lookup throws, or when sdkVersionLine gets a
     * label it has no branch for.
     */
    private val unsupportedLabel = "unsupport"

    /**
     * Steps run in this order: log the report, clear AdPrefs, then initialize ExperimentTracker.
     * Nothing prevents repeat calls, so every call logs another report and clears the prefs again.
     */
    fun initialize(context: Context) {
        logAdapterInfo(context)
        AdPrefs.clear()
        ExperimentTracker.instance.initialize(context)
    }

    /**
     * Both values are fixed literals. versionCode parses its string on every call and always
     * returns 10700.
     */
    fun versionCode(): Int = "10700".toInt()
    fun versionName(): String = "1.7.0-adjust-admob-beta"

    // region Private helpers

    private fun logAdapterInfo(context: Context) {
        // Sections are appended in a fixed order: product, attribution and manifest inside the
        // config frame, then SDK versions. The whole text goes out in one log call so its lines
        // stay together.
        val sb = StringBuilder()
        appendSection(sb, "Product Config Start")
        appendProductInfo(context, sb, "1、Product Info")
        appendAttributionInfo(context, sb, "2、Attribution Info")
        appendManifestInfo(context, sb, "3、AndroidManifest Info")
        appendSection(sb, "Product Config End")

        appendSection(sb, "SDK AD Network Version Start")
        appendSdkVersions(context, sb)
        appendSection(sb, "SDK AD Network Version End")

        Logger.log("AdapterManager", sb.toString())
    }

    /**
     * The heading line is written even when the config is null, and then it is the only output.
     * packageName comes from the Context, not from the config.
     */
    private fun appendProductInfo(context: Context, sb: StringBuilder, label: String) {
        sb.append(label).append("\n")

        val config = AppIdentityProvider.getInstance().getConfig(context)
        if (config != null) {
            appendLine(sb, LogBuilder.newBuilder("product_id:").append(config.optString("product_id")).toString())
            appendLine(sb, LogBuilder.newBuilder("release_product_id:").append(config.optString("release_product_id")).toString())
            appendLine(sb, LogBuilder.newBuilder("packageName:").append(context.packageName).toString())
            appendLine(sb, LogBuilder.newBuilder("host:").append(config.optString("iaa_host")).toString())
        }
    }

    /**
     * Prints each key of the config's nested "mmp" object as key:value, in the order keys() yields
     * them. If the config or that object is missing, only the heading is written.
     */
    private fun appendAttributionInfo(context: Context, sb: StringBuilder, label: String) {
        sb.append(label).append("\n")
        val config = AppIdentityProvider.getInstance().getConfig(context)
        if (config != null) {
            val mmp = config.optJSONObject("mmp")
            if (mmp != null) {
                for (key in mmp.keys()) {
                    appendLine(sb, key + ":" + mmp.optString(key))
                }
            }
        }
    }

    /**
     * Writes the three internal lines and then the twenty-one third-party lines. The order of
     * these calls, not the order of the fields, sets the order of the report.
     */
    private fun appendSdkVersions(context: Context, sb: StringBuilder) {
        // Inside sdk
        sb.append("Internal SDK").append("\n")
        appendLine(sb, sdkVersionLine(adsSdkLabel))
        appendLine(sb, sdkVersionLine(basementLabel))
        appendLine(sb, sdkVersionLine(bridgeLabel))

        // Tripartite
        sb.append("Tripartite SDK").append("\n")
        // Adding an SDK needs a name field, a call here, and a branch in sdkVersionLine. Without
        // the branch, the line prints as "<name> unsupport".
        appendLine(sb, sdkVersionLine(applovinName))
        appendLine(sb, sdkVersionLine(bigoName))
        appendLine(sb, sdkVersionLine(mintegralName))
        appendLine(sb, sdkVersionLine(pangleName))
        appendLine(sb, sdkVersionLine(admobName))
        appendLine(sb, sdkVersionLine(bidmachineName))
        appendLine(sb, sdkVersionLine(chartboostName))
        appendLine(sb, sdkVersionLine(dtExchangeName))
        appendLine(sb, sdkVersionLine(metaName))
        appendLine(sb, sdkVersionLine(inmobiName))
        appendLine(sb, sdkVersionLine(ironSourceName))
        appendLine(sb, sdkVersionLine(liftoffName))
        appendLine(sb, sdkVersionLine(mocoloName))
        appendLine(sb, sdkVersionLine(unityName))
        appendLine(sb, sdkVersionLine(verveName))
        appendLine(sb, sdkVersionLine(yandexName))
        appendLine(sb, sdkVersionLine(amazonName))
        appendLine(sb, sdkVersionLine(smaatoName))
        appendLine(sb, sdkVersionLine(pubmaticName))
        appendLine(sb, sdkVersionLine(algorixName))
        appendLine(sb, sdkVersionLine(loopmeName))
    }

    /**
     * Reads the app's own manifest meta-data and prints each entry as "key: value", with a space
     * after the colon, unlike the attribution lines. Any exception, including a missing package,
     * is printed to stderr; the section then keeps only its heading and any entries already
     * written.
     */
    private fun appendManifestInfo(context: Context, sb: StringBuilder, label: String) {
        sb.append(label).append("\n")
        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            if (bundle != null) {
                val keys = bundle.keySet()
                if (keys != null) {
                    for (key in keys) {
                        // The value is concatenated through its toString, so numbers, booleans and
                        // strings all print as text, and a null value prints as "null".
                        appendLine(sb, key + ": " + bundle.get(key))
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Produces CRLF, a dash run, the title, another dash run and CRLF, for example
     * "\r\n-------------------------- Product Config End --------------------------\r\n".
     */
    private fun appendSection(sb: StringBuilder, title: String) {
        sb.append("\r\n").append("--------------------------").append(" ").append(title)
            .append(" ").append("--------------------------").append("\r\n")
    }

    /**
     * Indents one entry with a tab and ends it with CRLF.
     */
    private fun appendLine(sb: StringBuilder, line: String) {
        sb.append("\t").append(line).append("\r\n")
    }

    /**
     * Chooses the lookup by comparing the label text, so fields with equal text would all reach
     * the first matching branch. For example, sdkVersionLine(adsSdkLabel) yields "Ads SDK: "
     * followed by AdSdkInitializer.getVersionName(). Branches that go through a *Version helper
     * catch any Throwable. Branches that read a value directly have no such guard, so an exception
     * there propagates out of initialize.
     */
    private fun sdkVersionLine(prefix: String): String =
        prefix + " " + when (prefix) {
            adsSdkLabel -> AdSdkInitializer.getVersionName()
            basementLabel -> ExperimentTracker.instance.appKey
            bridgeLabel -> BridgeKeys.BRIDGE_TAG
            applovinName -> AppLovinSdk.VERSION
            bigoName -> BigoAdSdk.getSDKVersionName()
            // A fixed string, not a value read from the library at runtime.
            mintegralName -> "MAL_16.8.61"
            pangleName -> PAGSdk.getSDKVersion()
            admobName -> admobVersion()
            bidmachineName -> bidmachineVersion()
            chartboostName -> chartboostVersion()
            dtExchangeName -> inneractiveVersion()
            metaName -> metaVersion()
            inmobiName -> inMobiVersion()
            ironSourceName -> ironSourceVersion()
            liftoffName -> liftoffVersion()
            mocoloName -> mocoloVersion()
            unityName -> unityVersion()
            verveName -> hyBidVersion()
            yandexName -> mobileAdsVersion()
            amazonName -> amazonVersion()
            smaatoName -> smaatoVersion()
            pubmaticName -> openWrapVersion()
            algorixName -> dravaVoVersion()
            loopmeName -> loopmeVersion()
            else -> unsupportedLabel
        }

    // region Version helpers (safe)

    private fun admobVersion(): String = try {
        // Each helper below has this shape: return the library's version, or unsupportedLabel on
        // any Throwable. Because Throwable is caught, Errors such as NoClassDefFoundError are
        // caught as well as exceptions.
        com.google.android.gms.ads.MobileAds.getVersion().toString()
    } catch (e: Throwable) {
        unsupportedLabel
    }

    private fun amazonVersion(): String = try {
        AdRegistration.getVersion()
    } catch (e: Throwable) {
        unsupportedLabel
    }

    private fun dravaVoVersion(): String = try {
        DravaVoSDK.getNetWorkVersion()
    } catch (e: Throwable) {
        unsupportedLabel
    }

    private fun inMobiVersion(): String = try {
        InMobiSdk.getVersion()
    } catch (e: Throwable) {
        unsupportedLabel
    }

    private fun chartboostVersion(): String = try {
        Chartboost.getSDKVersion()
    } catch (e: Throwable) {
        unsupportedLabel
    }

    private fun loopmeVersion(): String = try {
        LoopMeSdk.getVersion()
    } catch (e: Throwable) {
        unsupportedLabel
    }

    private fun openWrapVersion(): String = try {
        OpenWrapSDK.getVersion()
    } catch (e: Throwable) {
        unsupportedLabel
    }

    private fun inneractiveVersion(): String = try {
        InneractiveAdManager.getVersion()
    } catch (e: Throwable) {
        unsupportedLabel
    }

    private fun hyBidVersion(): String = try {
        HyBid.getSDKVersionInfo()
    } catch (e: Throwable) {
        unsupportedLabel
    }

    private fun mobileAdsVersion(): String = try {
        MobileAds.getLibraryVersion()
    } catch (e: Throwable) {
        unsupportedLabel
    }

    private fun ironSourceVersion(): String = try {
        IronSourceUtils.getSDKVersion()
    } catch (e: Throwable) {
        unsupportedLabel
    }

    private fun unityVersion(): String = try {
        UnityAds.getVersion()
    } catch (e: Throwable) {
        unsupportedLabel
    }

    private fun smaatoVersion(): String = try {
        SmaatoSdk.getVersion()
    } catch (e: Throwable) {
        unsupportedLabel
    }

    private fun liftoffVersion(): String = try {
        "7.4.2"
    } catch (e: Throwable) {
        unsupportedLabel
    }

    private fun mocoloVersion(): String = try {
        "3.3.0"
    } catch (e: Throwable) {
        unsupportedLabel
    }

    private fun metaVersion(): String = try {
        "6.18.0"
    } catch (e: Throwable) {
        unsupportedLabel
    }

    private fun bidmachineVersion(): String = try {
        "3.0.1"
    } catch (e: Throwable) {
        unsupportedLabel
    }

    // endregion

    companion object {
        /**
         * lazy uses synchronized initialization by default, so concurrent first calls to
         * instance() still create only one object.
         */
        private val lazyInstance: Lazy<AdSdkVersionReporter> = lazy { AdSdkVersionReporter() }
        fun instance(): AdSdkVersionReporter = lazyInstance.value
    }
}
