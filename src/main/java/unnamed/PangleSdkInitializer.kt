/*
 * Starts the Pangle SDK and builds Pangle ad adapters by ad type. initialize files each caller's
 * callback under its zone id in initCallbacks, and only a caller arriving while initState is not
 * initializing runs PAGSdk.init; success flushes the stored callbacks, while errors go through
 * failInit.
 */
package unnamed

import android.content.Context

import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk

class PangleSdkInitializer : AdPlatform("25") {
    private fun buildConfig(appId: String): PAGConfig {
        // Debug logging is switched on according to SdkKeyProvider.isReady.
        return PAGConfig.Builder().appId(appId).debugLog(SdkKeyProvider.isReady).build()
    }

    override fun initialize(context: Context, adSourceParams: AdRequestBuilder, onSdkInitialized: (LoadResult) -> Unit) {
        super.initialize(context, adSourceParams, onSdkInitialized)
        try {
            val str = adSourceParams.extParams["pangle_app_id"]
            // A missing key and a null value both become an empty string, so either ends in the
            // 303 failure below.
            val str2 = str?.toString() ?: ""
            if (str2.isEmpty()) {
                Logger.log("[Pangle]", "pangle sdk appId is empty")
                failInit(onSdkInitialized, LoadResult(false, "App Id Is Empty", 303))
                return
            }
            // Storing before the state check lets a caller arriving mid-init still be notified; a
            // repeat zoneId replaces the earlier callback.
            initCallbacks[adSourceParams.zoneId] = onSdkInitialized
            // Later calls only queue their callback while an init is already running
            if (initState.get() == AdapterConfig.initializingState) {
                Logger.log("[Pangle]", "pangle sdk initializing")
                return
            }
            initState.set(AdapterConfig.initializingState)
            Logger.log("[Pangle]", "pangle initialize: appId=$str2")
            PAGSdk.init(context, buildConfig(str2), object : PAGSdk.PAGInitCallback {
                override fun success() {
                    Logger.log("[Pangle]", "pangle sdk init success version:${PAGSdk.getSDKVersion()}")
                    flushInitCallbacks()
                }

                override fun fail(code: Int, msg: String?) {
                    Logger.log("[Pangle]", "pangle sdk init failed version:${PAGSdk.getSDKVersion()}, code:${code}, msg:${msg}")
                    // Only this call's callback goes to failInit, with the SDK's code and its
                    // message, null becoming empty.
                    failInit(onSdkInitialized, LoadResult(false, msg ?: "", code))
                }
            })
        } catch (e: Exception) {
            Logger.error("[Pangle]", "pangle sdk init error: ${e.message}")
            failInit(onSdkInitialized, LoadResult(false, e.message ?: "", 315))
        }
    }

    /**
     * Any type other than the four listed gets the native adapter; banner and splash yield null.
     */
    override fun createAd(adParams: AdParams2, name: String): BaseAd? = when (adParams.adType) {
        "banner" -> null
        "reward" -> PangleRewardedAdapter(adParams, name, this)
        "interstitial" -> PangleInterstitialAdapter(adParams, name, this)
        "splash" -> null
        else -> PangleNativeAdAdapter(adParams, name, this)
    }
}
