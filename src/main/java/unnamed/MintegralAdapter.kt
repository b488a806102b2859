/*
 * Starts the Mintegral SDK for this ad platform and maps ad type strings to Mintegral ad adapters.
 * initialize reads the app id and key from extParams and fails at once with code 303 if either is
 * missing. Otherwise it stores the callback under zoneId and starts SDK init unless initState
 * already shows initialization in progress. The SDK listener acts on at most one report, either
 * failing with code 315 or flushing the stored callbacks, and a thrown exception also fails with
 * 315.
 */
package unnamed

import android.content.Context
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener
import java.util.concurrent.atomic.AtomicBoolean

class MintegralAdapter : AdPlatform("8") {

    private val TAG = "[Mintegral]"

    override fun initialize(
        context: Context,
        adSourceParams: AdRequestBuilder,
        onSdkInitialized: (LoadResult) -> Unit
    ) {
        super.initialize(context, adSourceParams, onSdkInitialized)

        Logger.info(TAG, "mtg initialize: init")

        try {
            // A missing entry becomes an empty string, which the check below treats the same as a
            // blank value.
            val appId = adSourceParams.extParams["mintegral_app_id"]?.toString() ?: ""
            val appKey = adSourceParams.extParams["mintegral_app_key"]?.toString() ?: ""

            if(appId.isEmpty() || appKey.isEmpty()){
                Logger.info(TAG, "mtg sdk appId is empty")
                val error = LoadResult(false,
                        "App Id Is Empty",
                        303
                )

                failInit(onSdkInitialized, error)

                return
            }

            // Stored before the state check, so a call arriving while init is in progress still
            // has its callback kept under its zoneId.
            initCallbacks[adSourceParams.zoneId] = onSdkInitialized

            // Only a caller that finds no init in progress starts the SDK; the others just log and
            // wait for the stored callbacks to be flushed.
            if(initState.get() != AdapterConfig.initializingState){
                initState.set(AdapterConfig.initializingState)

                Logger.info(TAG, "mtg initialize: appId=$appId appKey=***")
                val mbConfigMap = MBridgeSDKFactory.getMBridgeSDK().getMBConfigurationMap(appId, appKey)

                MBridgeSDKFactory.getMBridgeSDK().init(mbConfigMap, context, object : SDKInitStatusListener {
                    // Guards against the SDK reporting more than once or reporting both outcomes,
                    // so only the first report acts.
                    private val isInit = AtomicBoolean(false)
                    override fun onInitFail(errorMsg: String) {
                        if(isInit.compareAndSet(false, true)){
                            Logger.info(TAG, "mtg sdk init failed version:MAL_16.8.61, msg:${errorMsg}")

                            val error = LoadResult(false,
                                    errorMsg,
                                    315
                            )
                            // Passes only the onSdkInitialized from the call that started init.
                            failInit(onSdkInitialized, error)
                        }
                    }

                    override fun onInitSuccess() {
                        if(isInit.compareAndSet(false, true)){
                            Logger.info(TAG, "mtg sdk init success version:MAL_16.8.61 ${hashCode()} ${Thread.currentThread().name}")
                            flushInitCallbacks()
                        }
                    }
                })
            } else {
                Logger.info(TAG, "mtg sdk initializing")
            }
        } catch (e: Exception) {
            Logger.error(TAG, "mtg sdk init error: ${e.message}")
            val error = LoadResult(false,
                    e.message ?: "",
                    315
            )
            failInit(onSdkInitialized, error)
        }

    }

    override fun createAd(adParams: AdParams2, name: String): BaseAd? {
        // For "interstitial" no ad is created, and any type not listed falls back to the native
        // adapter.
        return when(adParams.adType){
            "banner" -> MintegralBannerAdapter(adParams, name, this)
            "interstitial" -> null
            "reward" -> MintegralRewardVideoAdapter(adParams, name, this)
            "splash" -> MintegralSplashAdapter(adParams, name, this)
            else -> MintegralNativeAdapter(adParams, name, this)
        }
    }

}
