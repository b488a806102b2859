package unnamed

import android.content.Context

/**
 * The Bigo platform ("32", as BigoAdAdapter and PlatformSupport name it): the source has no start
 * of Bigo's SDK (its loaders need none here), so a start is ready at once; its ads are the native
 * (BigoNativeAdapter) and splash (BigoSplashAdapter) adapters.
 */
class BigoSdkAdapter : AdPlatform("32") {
    override fun initialize(
        context: Context,
        adSourceParams: AdRequestBuilder,
        onSdkInitialized: (LoadResult) -> Unit
    ) {
        super.initialize(context, adSourceParams, onSdkInitialized)
        // Kept under the zone id before the flush, so this caller's callback is among those
        // answered at once.
        initCallbacks[adSourceParams.zoneId] = onSdkInitialized
        flushInitCallbacks()
    }

    /**
     * Ad types other than native and splash give no ad.
     */
    override fun createAd(adParams: AdParams2, adId: String): BaseAd? = when (adParams.adType) {
        "native" -> BigoNativeAdapter(adParams, adId, this)
        "splash" -> BigoSplashAdapter(adParams, adId, this)
        else -> null
    }
}
