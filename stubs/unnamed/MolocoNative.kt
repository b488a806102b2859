// Stand-in for the Moloco SDK's banner and native ad makers and its persistent HTTP request (no registry serves the SDK; the source's native renderer is not built here): ads that load a bid response with the SDK's loader, a native ad whose OpenRTB native markup is parsed into the source's NativeAd2 and whose trackers go through TrackingUrlCollector.
package unnamed

import android.content.Context
import com.moloco.sdk.internal.ortb.model.b
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.NativeAdForMediation
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.NativeBanner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.y7sP
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import stubs.ads.PlaceholderAd
import java.io.IOException

/** A persistent HTTP request sends a URL. */
interface ScopedResource {
    fun send(url: String)
}

interface WorkerHost

interface UrlListener {
    fun open(url: String)
}

/** Sends each URL with a GET, in the background. */
class WorkerImpl(private val host: WorkerHost) : WorkerFactory {
    override fun send(url: String) {
        client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}
            override fun onResponse(call: Call, response: Response) = response.close()
        })
    }

    private companion object {
        val client = OkHttpClient()
    }
}

/** Parses OpenRTB native markup ({"native": {...}} or the object itself); null when it is not. */
fun parseNativeAdm(adm: String): NativeAd2? = try {
    val root = JSONObject(adm).let { it.optJSONObject("native") ?: it }
    fun strings(name: String, from: JSONObject) =
        from.optJSONArray(name)?.let { a -> List(a.length()) { a.getString(it) } } ?: emptyList()
    val link = root.optJSONObject("link")?.let {
        NativeAd2.Link(it.getString("url"), strings("clicktrackers", it), it.optString("fallback").ifEmpty { null })
    }
    val assets = root.optJSONArray("assets")?.let { a -> List(a.length()) { a.getJSONObject(it) } }.orEmpty().mapNotNull {
        val id = it.getInt("id")
        val required = it.optInt("required") == 1
        when {
            it.has("title") -> NativeAd2.Asset.TitleAsset(id, required, null, it.getJSONObject("title").getString("text"), null)
            it.has("img") -> it.getJSONObject("img").let { img ->
                NativeAd2.Asset.ImageAsset(id, required, null, null, img.getString("url"), null, null)
            }
            it.has("data") -> NativeAd2.Asset.DataAsset(id, required, null, null, null, it.getJSONObject("data").getString("value"))
            it.has("video") -> NativeAd2.Asset.VideoAsset(id, required, null, it.getJSONObject("video").getString("vasttag"))
            else -> null
        }
    }
    val trackers = root.optJSONArray("eventtrackers")?.let { a -> List(a.length()) { a.getJSONObject(it) } }.orEmpty().map {
        NativeAd2.EventTracker(it.optInt("event"), it.optInt("method"), it.optString("url").ifEmpty { null }, emptyMap())
    }
    NativeAd2(null, assets, link, strings("imptrackers", root), trackers, null)
} catch (e: Exception) {
    null
}

/**
 * Loads a native bid: its markup must parse and hold every required asset of [requirements].
 * The impression fires the impression trackers once; a click, the link's click trackers.
 */
internal class StandInNativeAd(
    private val adUnitId: String,
    override val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements,
    private val persistentHttpRequest: WorkerFactory,
) : NativeAdForMediation {
    private var ad: NativeAd2? = null
    private var trackers: TrackingUrlCollector? = null
    private val loader = AdLoaderFactory.AdLoader(adUnitId, ::renderer)
    override var interactionListener: NativeAdForMediation.InteractionListener? = null

    private fun renderer(bid: b): y7sP = object : y7sP {
        override val isLoaded = MutableStateFlow(false)
        override fun y(): StateFlow<Boolean> = MutableStateFlow(false)
        override fun l(): StateFlow<Boolean> = isLoaded
        override fun getCreativeType(): CreativeType2? = null
        override fun D9V48o(options: AggregatedOptions, listener: ListenerMarker?) {}
        override fun destroy() {}
        override fun kz4GhC(timeoutMillis: Long, callback: y7sP.y7sP_2?) {
            val parsed = parseNativeAdm(bid.y7sP())
            val ids = parsed?.assets?.map { it.assetId }.orEmpty()
            val missing = nativeAdOrtbRequestRequirements.assets.values.filter { it.required && it.id !in ids }
            if (parsed == null || missing.isNotEmpty()) {
                return callback?.y7sP(InternalError("native markup lacks assets ${missing.map { it.id }}")) ?: Unit
            }
            ad = parsed
            trackers = TrackingUrlCollector(parsed.impressionTrackerUrls, parsed.eventTrackers, persistentHttpRequest) { it }
            isLoaded.value = true
            callback?.a()
        }
    }

    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        CoroutineScope(Dispatchers.Main).launch { loader.load(bidResponseJson, listener) }
    }

    override fun isLoaded() = loader.isLoaded()

    private inline fun <reified A : NativeAd2.Asset> asset(id: Int) = ad?.assets?.firstOrNull { it.assetId == id } as? A
    override val title get() = asset<NativeAd2.Asset.TitleAsset>(4)?.text
    override val description get() = asset<NativeAd2.Asset.DataAsset>(8)?.value
    override val sponsorText get() = asset<NativeAd2.Asset.DataAsset>(6)?.value
    override val callToActionText get() = asset<NativeAd2.Asset.DataAsset>(5)?.value
    override val rating get() = asset<NativeAd2.Asset.DataAsset>(7)?.value?.toFloatOrNull()
    override val iconUri get() = asset<NativeAd2.Asset.ImageAsset>(0)?.url
    override val mainImageUri get() = asset<NativeAd2.Asset.ImageAsset>(1)?.url
    override val video: android.view.View? get() = null

    override fun handleImpression() {
        trackers?.flush()
        interactionListener?.onImpressionHandled()
    }

    override fun handleIconClick() = handleGeneralAdClick()
    override fun handleMainImageClick() = handleGeneralAdClick()
    override fun handleGeneralAdClick() {
        ad?.link?.let { trackers?.addLink(it) }
        interactionListener?.onGeneralClickHandled()
    }

    override fun destroy() {
        ad = null
        trackers = null
        interactionListener = null
    }
}

/** Native ads of the three kinds, each asking for its asset set (NativeAdRequirements). */
object NativeAdFactory {
    fun createLogoAd(context: Context, appLifecycleTrackerService: AppLifecycleTrackerService, customUserEventBuilderService: CustomUserEventBuilderService, audioService: Readiness, adUnitId: String, viewVisibilityTracker: ViewVisibilityTracker, externalLinkHandler: ExternalLinkHandler, persistentHttpRequest: WorkerFactory, viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton): NativeAdForMediation =
        StandInNativeAd(adUnitId, basicRequirements, persistentHttpRequest)

    fun createImageAd(context: Context, appLifecycleTrackerService: AppLifecycleTrackerService, customUserEventBuilderService: CustomUserEventBuilderService, audioService: Readiness, adUnitId: String, viewVisibilityTracker: ViewVisibilityTracker, externalLinkHandler: ExternalLinkHandler, persistentHttpRequest: WorkerFactory, viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton): NativeAdForMediation =
        StandInNativeAd(adUnitId, videoRequirements, persistentHttpRequest)

    fun createVideoAd(context: Context, appLifecycleTrackerService: AppLifecycleTrackerService, customUserEventBuilderService: CustomUserEventBuilderService, audioService: Readiness, adUnitId: String, viewVisibilityTracker: ViewVisibilityTracker, externalLinkHandler: ExternalLinkHandler, persistentHttpRequest: WorkerFactory, viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton): NativeAdForMediation =
        StandInNativeAd(adUnitId, fullRequirements, persistentHttpRequest)
}

/** A banner that loads a bid with the SDK's loader and shows the placeholder in itself. */
internal class StandInBanner(context: Context, adUnitId: String) : NativeBanner(context) {
    private val loader = AdLoaderFactory.AdLoader(adUnitId) { bid ->
        AdRendererFactory.createAdRenderer(context, object : CustomUserEventBuilderService {}, bid, object : ExternalLinkHandler {}, WebViewParams())
    }

    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        CoroutineScope(Dispatchers.Main).launch {
            loader.load(bidResponseJson, listener)
            if (loader.isLoaded()) PlaceholderAd.showIn(this@StandInBanner)
        }
    }

    override fun isLoaded() = loader.isLoaded()
    override fun destroy() = removeAllViews()
}

object BannerFactory {
    fun createBanner(context: Context, appLifecycleTrackerService: AppLifecycleTrackerService, customUserEventBuilderService: CustomUserEventBuilderService, adUnitId: String, iscreativeWebViewValid: Boolean, externalLinkHandler: ExternalLinkHandler, watermark: WebViewParams, adCreateLoadTimeoutManager: LoadTimeoutManager, viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton): Banner =
        StandInBanner(context, adUnitId)
}
