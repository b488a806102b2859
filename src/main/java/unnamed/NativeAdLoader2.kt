/*
 * Loads a native ad from its markup inside the given scope. The markup is parsed into a NativeAd2,
 * then the assets it lists are prepared into an AdAssetList, and both steps share one timeout. A
 * timeout reports a timeout error. A missing parse result and missing prepared assets each report
 * their own load error. Only full success sets isLoaded to true and then notifies the callback.
 */
package unnamed

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.D9V48o
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.y7sP
import kotlinx.coroutines.CoroutineScope as AppCoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow as createStateFlow
import kotlinx.coroutines.flow.StateFlow as StateFlow2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

internal class NativeAdLoader2(
    private val context: Context,
    private val adm: String,
    private val scope: AppCoroutineScope,
) : y7sP {
    var response: AdAssetList? = null
    var assets: NativeAd2? = null

    private val loadedState = createStateFlow(false)

    override val isLoaded: StateFlow2<Boolean> = loadedState
    
    /**
     * Returns at once because the work runs in a coroutine launched on scope, so the callback
     * fires later.
     */
    override fun kz4GhC(timeoutMillis: Long, callback: y7sP.y7sP_2?) {
        scope.launch {
            try {
                withTimeout(timeoutMillis) {
                    // Parse the ad markup first, then prepare the assets it lists.
                    assets = (parseAdm(adm) as? D9V48o.eDa<*, *>)?.y7sP() as NativeAd2?
                    val parsed = assets
                    // Clearing response keeps the checks below from seeing a value left over from
                    // an earlier load.
                    if (parsed == null) {
                        response = null
                        return@withTimeout
                    }
                    response = (loadAssets(parsed.assets, context) as? D9V48o.eDa<*, *>)?.y7sP() as AdAssetList?
                }
            } catch (e: TimeoutCancellationException) {
                callback?.eDa(TimeoutError.NATIVE_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                return@launch
            }

            when {
                assets == null -> callback?.y7sP(NativeAdLoadError.NATIVE_AD_ORTB_RESPONSE_NULL_ERROR)
                response == null -> callback?.y7sP(NativeAdLoadError.NATIVE_AD_PREPARED_ASSETS_NULL_ERROR)
                else -> {
                    loadedState.value = true
                    callback?.a()
                }
            }
        }
    }
    
}
