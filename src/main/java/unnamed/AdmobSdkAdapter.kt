package unnamed

import android.content.Context

/**
 * The AdMob platform ("2", as PlatformSupport names it, a splash network): the source has no
 * start of AdMob's SDK, so a start is ready at once; its ad is the app-open ad (AdmobAppOpenAd).
 */
class AdmobSdkAdapter : AdPlatform("2") {
    override fun initialize(
        context: Context,
        adSourceParams: AdRequestBuilder,
        onSdkInitialized: (LoadResult) -> Unit
    ) {
        super.initialize(context, adSourceParams, onSdkInitialized)
        // The callback is kept under the zone id before the flush, so this caller is among those
        // answered at once.
        initCallbacks[adSourceParams.zoneId] = onSdkInitialized
        flushInitCallbacks()
    }

    override fun createAd(adParams: AdParams2, adId: String): BaseAd? = when (adParams.adType) {
        "splash" -> AdmobAppOpenAd(adParams, adId, this)
        else -> null
    }
}
