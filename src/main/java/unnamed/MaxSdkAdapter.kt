/*
 * Adapts AppLovin MAX to AdPlatform. initialize starts the AppLovin SDK with max_sdk_key from
 * extParams, and createAd tries the one-time Amazon setup before picking a MAX adapter by ad type.
 * Each caller's callback is stored under its zoneId in initCallbacks. A call arriving while
 * initState is initializing only stores its callback and returns. When AppLovin completes,
 * onAppLovinInitialized records the result and calls flushInitCallbacks.
 */
package unnamed

import android.content.Context
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import java.util.concurrent.atomic.AtomicBoolean

class MaxSdkAdapter : AdPlatform("18") {
    /**
     * Claimed by compareAndSet so Amazon registration runs at most once per adapter, even though
     * initAmazonAds is called on every createAd.
     */
    private val amazonInitStarted = AtomicBoolean(false)
    private var amazonAppId = ""

    private fun onAppLovinInitialized(
        adapter: MaxSdkAdapter,
        configuration: AppLovinSdkConfiguration
    ) {
        Logger.info("[Max]",
            "max applovin sdk init success version:${AppLovinSdk.VERSION}")
        // Reached only from the AppLovin completion callback. Init is recorded as finished with
        // code "1" before flushInitCallbacks runs.
        adapter.trackInitFinished("1", "[Max]")
        adapter.flushInitCallbacks()
    }

    override fun initialize(
        context: Context,
        adSourceParams: AdRequestBuilder,
        onSdkInitialized: (LoadResult) -> Unit)
    {
        super.initialize(context, adSourceParams, onSdkInitialized)
        try {
            // A missing key and a null value both become empty, so both fail with code 303.
            val sdkKey =  adSourceParams.extParams["max_sdk_key"]?.toString() ?: ""
            if(sdkKey.isEmpty()) {
                Logger.info("[Max]", "max applovin sdk key is empty")
                failInit(onSdkInitialized, LoadResult(false,
                    "App Id Is Empty",
                    303
                ))
                return
            }
            // Stored before the in-progress check, so a call that arrives mid-init is still kept
            // in initCallbacks.
            initCallbacks[adSourceParams.zoneId] = onSdkInitialized
            if(initState.get() == AdapterConfig.initializingState) {
                Logger.info("[Max]", "max sdk initializing")
                return
            }
            // Set before any SDK call so that later calls return at the check above instead of
            // starting a second init.
            initState.set(AdapterConfig.initializingState)

            val initConfig = AppLovinSdkInitializationConfiguration.builder(sdkKey, context)
                .setMediationProvider("max")
                .build()
            Logger.info("[Max]", "max initialize: sdkKey=$sdkKey")
            val sdk = AppLovinSdk.getInstance(context)
            // Verbose logging follows SdkKeyProvider.isReady, the same flag that turns on Amazon
            // testing and logging.
            sdk.settings.setVerboseLogging(SdkKeyProvider.isReady)
            sdk.settings.setUserIdentifier(DeviceIdentity.getDeviceId(context))
            sdk.initialize(initConfig) { config ->
                onAppLovinInitialized(this, config)
            }
        } catch (e: Exception) {
            Logger.error("[Max]", "max applovin init error: ${e.message}")
            // On exception the init is still recorded as finished. The caller gets code 315 with
            // the exception message, or empty text if there is none.
            trackInitFinished("1", "[Max]")
            failInit(onSdkInitialized, LoadResult(false,
                e.message ?: "",
                315
            ))
        }
    }

    /**
     * Amazon 配置
     * 亚马逊
     */
    fun initAmazonAds(context: Context, adSourceParams: AdParams2) {
        // 1. 防止重复初始化
        if (amazonInitStarted.get()) return

        // 2. 从 strategy 读取 appId，为空直接返回（不调用 initialize）
        val appId = adSourceParams.requestExtra?.amazonAppId.orEmpty()
        if (appId.isBlank()) return

        // 3. 保存 appId
        amazonAppId = appId
        Logger.info("[Max]", "amazon ads init amazonAppId=$amazonAppId version:${AppLovinSdk.VERSION}")

        // 4. 正式初始化 Amazon
        if (amazonAppId.isNotBlank() && amazonInitStarted.compareAndSet(false, true)) {
            AdRegistration.enableTesting(SdkKeyProvider.isReady)
            AdRegistration.enableLogging(SdkKeyProvider.isReady)
            AdRegistration.getInstance(amazonAppId, context)

            AdRegistration.setAdNetworkInfo(
                DTBAdNetworkInfo(
                    DTBAdNetwork.MAX
                )
            )
            AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
            Logger.info("[Max]", "amazon ads init success")
        }
    }

    override fun createAd(adParams: AdParams2, name: String): BaseAd? {
        //每次创建广告时，检测一下亚马逊是否初始化
        initAmazonAds(SdkKeyProvider.application, adParams)
        // banner and interstitial return null, so callers must handle having no ad. Every other
        // unlisted type gets MaxNativeAdAdapter.
        return when(adParams.adType) {
            "banner" -> null
            "reward" -> MaxRewardedAdapter(adParams, name, this)
            "splash" -> MaxAppOpenAdapter(adParams, name, this)
            "interstitial" -> null
            else -> MaxNativeAdAdapter(adParams, name, this)
        }
    }
}
