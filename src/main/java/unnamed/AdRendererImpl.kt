/*
 * Shows a native ad from its adm markup: NativeAdLoader2 does the loading and answers the
 * load-state calls, while clicks open links through externalLinkHandler. Each link opened by
 * qudX88 is also handed to a TrackingUrlCollector built from the loaded assets' impression and
 * event trackers, and t() flushes that collector.
 */
package unnamed

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.bsi
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.y7sP.y7sP_2
import kotlinx.coroutines.CoroutineScope as RequestAttributes

class AdRendererImpl(
    context: Context,
    adm: String,
    scope: RequestAttributes,
    private val externalLinkHandler: ExternalLinkHandler,
    private val persistentHttpRequest: WorkerFactory,
    private val impressionTrackingUrlTransformer: (String) -> String
) : bsi {

    private val adLoader = NativeAdLoader2(
        context, adm, scope
    )

    // Created on first use by getRenderer(); stays null while no assets are loaded.
    private var renderer: TrackingUrlCollector? = null

    /**
     * Builds the collector only once assets exist; before that it returns null and tries again on
     * the next call, so clicks made before loading are not recorded.
     */
    fun getRenderer(): TrackingUrlCollector? {
        if (renderer == null) {
            val assets = adLoader.assets ?: return null
            renderer = TrackingUrlCollector(
                assets.impressionTrackerUrls,
                assets.eventTrackers,
                persistentHttpRequest,
                impressionTrackingUrlTransformer
            )
        }
        return renderer
    }

    override fun n(): AdAssetList? = adLoader.response

    override fun kz4GhC(timeout: Long, listener: y7sP_2?) {
        adLoader.kz4GhC(timeout, listener)
    }

    override val isLoaded get() = adLoader.isLoaded

    /**
     * p() and j() agree: j() opens a link only when p() would report true.
     */
    override fun p(): Boolean = adLoader.assets?.fallbackUrl != null

    override fun j() {
        val assets = adLoader.assets
        val clickUrl = assets?.fallbackUrl
        if (clickUrl != null) {
            externalLinkHandler.open(clickUrl)
        }
    }

    /**
     * Returns false and opens nothing when neither the asset with this id nor the ad itself has a
     * link; a null id skips straight to the ad's own link.
     */
    override fun qudX88(bundleUrl: Int?): Boolean {
        // Falls back to the ad's main link when no link is found for the given asset
        val clickUrl = bundleUrl?.let {
            adLoader.response?.assetsById?.get(it)?.asset?.link
        } ?: adLoader.assets?.link ?: return false

        externalLinkHandler.open(clickUrl.url)
        getRenderer()?.addLink(clickUrl)
        return true
    }

    override fun t() {
        getRenderer()?.flush()
    }
}
