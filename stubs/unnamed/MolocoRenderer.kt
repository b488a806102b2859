// Stand-in for the Moloco SDK's renderer internals that its renderer pieces call and this source does not hold (no registry serves the SDK): errors, the native markup's parse and asset loading, the countdown, VAST tracking's types and URL macros, the VAST and DEC loaders.
package unnamed

import android.content.Context
import android.net.Uri
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.D9V48o
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.StringReader

// ---- errors ----

enum class StaticAdError : InternalError {
    STATIC_AD_UNKNOWN_ERROR, STATIC_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR, STATIC_AD_WEBVIEW_RECEIVED_ERROR, STATIC_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR;
    override val description get() = name
}

enum class FullscreenAdError : InternalError {
    STATIC_FULLSCREEN_AD_UNKNOWN_ERROR, STATIC_FULLSCREEN_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR, STATIC_FULLSCREEN_AD_WEBVIEW_RECEIVED_ERROR, STATIC_FULLSCREEN_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR;
    override val description get() = name
}

enum class BannerAdError : InternalError {
    STATIC_BANNER_AD_UNKNOWN_ERROR, STATIC_BANNER_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR, STATIC_BANNER_AD_WEBVIEW_RECEIVED_ERROR, STATIC_BANNER_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR;
    override val description get() = name
}

enum class MraidErrorType : InternalError {
    MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR, MRAID_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR, MRAID_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR, MRAID_WEBVIEW_PAGE_DIDNT_LOAD_ERROR, MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR,
    MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR, MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR, MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR, MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR, MRAID_FULLSCREEN_AD_ACTIVITY_SHOW_FAILED_ERROR,
    MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR, MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR, MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR, MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR;
    override val description get() = name
}

enum class NativeAdLoadError : InternalError {
    NATIVE_AD_ORTB_RESPONSE_NULL_ERROR, NATIVE_AD_PREPARED_ASSETS_NULL_ERROR;
    override val description get() = name
}

// ---- native ads: markup and assets ----

/** Parses OpenRTB native markup ({"native": {...}} or the object itself) into the source's NativeAd2. */
fun parseAdm(adm: String): D9V48o<NativeAd2, String> = try {
    val root = JSONObject(adm).let { it.optJSONObject("native") ?: it }
    fun strings(name: String, from: JSONObject) =
        from.optJSONArray(name)?.let { a -> List(a.length()) { a.getString(it) } } ?: emptyList()
    fun link(from: JSONObject) = from.optJSONObject("link")?.let {
        NativeAd2.Link(it.getString("url"), strings("clicktrackers", it), it.optString("fallback").ifEmpty { null })
    }
    val assets = root.optJSONArray("assets")?.let { a -> List(a.length()) { a.getJSONObject(it) } }.orEmpty().mapNotNull {
        val id = it.getInt("id")
        val required = it.optInt("required") == 1
        when {
            it.has("title") -> NativeAd2.Asset.TitleAsset(id, required, link(it), it.getJSONObject("title").getString("text"), null)
            it.has("img") -> it.getJSONObject("img").let { img ->
                NativeAd2.Asset.ImageAsset(id, required, link(it), img.optInt("w").takeIf { w -> w > 0 }, img.getString("url"), img.optInt("h").takeIf { h -> h > 0 }, null)
            }
            it.has("data") -> NativeAd2.Asset.DataAsset(id, required, link(it), null, null, it.getJSONObject("data").getString("value"))
            it.has("video") -> NativeAd2.Asset.VideoAsset(id, required, link(it), it.getJSONObject("video").getString("vasttag"))
            else -> null
        }
    }
    val trackers = root.optJSONArray("eventtrackers")?.let { a -> List(a.length()) { a.getJSONObject(it) } }.orEmpty().map {
        NativeAd2.EventTracker(it.optInt("event"), it.optInt("method"), it.optString("url").ifEmpty { null }, emptyMap())
    }
    D9V48o.eDa(NativeAd2(null, assets, link(root), strings("imptrackers", root), trackers, root.optJSONObject("link")?.optString("fallback")?.ifEmpty { null }))
} catch (e: Exception) {
    D9V48o.y7sP(e.toString())
}

/** A prepared asset: [viewData] is the asset's own link, if it has one. */
sealed class AssetDefinition(val assetId: Int, val asset: NativeAd2.Asset) {
    val viewData: NativeAd2.Link? get() = asset.link

    class TextData(assetId: Int, asset: NativeAd2.Asset, val text: String) : AssetDefinition(assetId, asset)
    class AssetViewData(assetId: Int, asset: NativeAd2.Asset, val uri: String) : AssetDefinition(assetId, asset)
    class VideoData(assetId: Int, asset: NativeAd2.Asset) : AssetDefinition(assetId, asset)
}

/** A native ad's prepared assets by id: text (titles and data), data values, images. */
class AdAssetList(val assets: Map<Int, AssetDefinition>) {
    val textAssets = assets.filterValues { it is AssetDefinition.TextData }.mapValues { it.value as AssetDefinition.TextData }
    val valueAssets = textAssets.filterValues { it.asset is NativeAd2.Asset.DataAsset }
    val iconAssets = assets.filterValues { it is AssetDefinition.AssetViewData }.mapValues { it.value as AssetDefinition.AssetViewData }
    val assetsById get() = assets
    fun assetsByIndex() = assets
}

/** Downloads a native ad's images into the app's cache. */
class AssetAdapter(private val context: Context) {
    fun download(url: String): File? = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
        if (!response.isSuccessful) return null
        File(context.cacheDir, "moloco_" + url.hashCode().toUInt()).apply { writeBytes(response.body!!.bytes()) }
    }

    private companion object {
        val client = OkHttpClient()
    }
}

object AssetLoader {
    /** Text and video assets are ready as they are; an image is ready once downloaded (its file's URI). */
    fun loadAsset(asset: NativeAd2.Asset, adapter: Lazy<AssetAdapter>): D9V48o<AssetDefinition, String> = when (asset) {
        is NativeAd2.Asset.TitleAsset -> D9V48o.eDa(AssetDefinition.TextData(asset.assetId, asset, asset.text))
        is NativeAd2.Asset.DataAsset -> D9V48o.eDa(AssetDefinition.TextData(asset.assetId, asset, asset.value))
        is NativeAd2.Asset.VideoAsset -> D9V48o.eDa(AssetDefinition.VideoData(asset.assetId, asset))
        is NativeAd2.Asset.ImageAsset -> runCatching { adapter.value.download(asset.url) }.getOrNull()
            ?.let { D9V48o.eDa<AssetDefinition, String>(AssetDefinition.AssetViewData(asset.assetId, asset, Uri.fromFile(it).toString())) }
            ?: D9V48o.y7sP("image ${asset.url} did not load")
    }
}

/** Loads every asset (off the main thread); a required one that fails fails the whole, others are left out. */
suspend fun loadAssets(assets: List<NativeAd2.Asset>, context: Context): D9V48o<AdAssetList, String> = withContext(Dispatchers.IO) {
    val adapter = lazy { AssetAdapter(context) }
    val loaded = mutableMapOf<Int, AssetDefinition>()
    for (asset in assets) {
        when (val result = AssetLoader.loadAsset(asset, adapter)) {
            is D9V48o.eDa -> loaded[asset.assetId] = result.y7sP()
            is D9V48o.y7sP -> if (asset.required) return@withContext D9V48o.y7sP(result.y7sP())
        }
    }
    D9V48o.eDa(AdAssetList(loaded))
}

// ---- countdowns and playlist items ----

object CounterStates {
    /** Counts down from [count] to 0, one a second, from its first collector on. */
    fun createState(count: UInt, scope: CoroutineScope): StateFlow<UInt> = flow {
        var left = count
        emit(left)
        while (left > 0u) {
            delay(1000)
            emit(--left)
        }
    }.stateIn(scope, SharingStarted.Lazily, count)
}

interface LinearViewModel
typealias DecViewModel = DecoratedAd
interface MraidViewModel
interface CompanionViewModel

interface Destroyable {
    fun destroy()
}

interface AnimatedPresentSession
interface BaseComponent : Destroyable
class PlayerOptions
class VideoSource

// ---- VAST tracking ----

/** Keeps the buttons on screen by type (ButtonRegistry). */
interface ButtonHost {
    fun getButtons(): List<CustomUserEventBuilderService.ClickEvents.ButtonInfo>
    fun addButton(button: CustomUserEventBuilderService.ClickEvents.ButtonInfo)
    fun removeButton(buttonType: CustomUserEventBuilderService.ClickEvents.ButtonInfo.ClickButtonType)
}

/** Sends tracking URLs (ClickUrlSender). */
interface ClickUrlSink {
    fun sendUrls(urls: List<String>, target: ClickTarget? = null, hash: Int? = null, additionalUserAgent: String? = null)
    fun sendUrlsWithButtons(
        urls: List<String>,
        target: ClickTarget?,
        hash: Int?,
        additionalUserAgent: String?,
        renderedButtons: List<CustomUserEventBuilderService.ClickEvents.ButtonInfo>,
        customUserEventBuilderService: CustomUserEventBuilderService,
        lastClickPosition: CustomUserEventBuilderService.ClickEvents.ClickPosition,
    )
}

/** What a tracking URL reports besides the playhead (its error code). */
class ClickTarget(val playerId: Int)

interface SkipOffset
class TimeSpanSkipOffset(val duration: Long) : SkipOffset
class PercentSkipOffset(val percent: Int) : SkipOffset
class ProgressEvent(val url: String, val offset: SkipOffset)
class TimeEvent(val url: String, val time: Long)
class PercentEvent(val url: String, val percent: Int)

/** A VAST icon: its resource, size and title. */
class AdTrackingInfo(val resource: ResourceState?, val widthPx: Int?, val heightPx: Int?, val title: String?)

object DefaultVastTrackerFactory {
    /** Tracking URLs sent with the SDK's persistent HTTP request. */
    fun create(): ClickUrlSink = ClickUrlSender(WorkerFactory.create(object : WorkerHost {}))

    fun defaultParams(): Map<String, String> = mapOf(
        "[TIMESTAMP]" to java.time.Instant.now().toString(),
        "[CACHEBUSTING]" to (10_000_000..99_999_999).random().toString(),
    )

    /** Fills the URL's VAST macros: the playhead (ms, as HH:MM:SS.mmm), the error code, and [params]. */
    fun buildUrl(url: String, contentPlayheadPosition: Int?, volume: Int?, additionalUserAgent: String?, params: Map<String, String>): String {
        var built = url
        contentPlayheadPosition?.let {
            built = built.replace("[CONTENTPLAYHEAD]", "%02d:%02d:%02d.%03d".format(it / 3_600_000, it / 60_000 % 60, it / 1000 % 60, it % 1000))
        }
        volume?.let { built = built.replace("[ERRORCODE]", it.toString()) }
        params.forEach { (macro, value) -> built = built.replace(macro, Uri.encode(value)) }
        return built
    }
}

// ---- VAST and DEC loading ----

/** Checks VAST markup: null when it is a VAST document with an ad, else the error. */
fun interface VastLoader {
    fun load(adm: String): InternalError?
}

object VastLoaderFactory {
    fun create(context: Context): VastLoader = VastLoader { adm ->
        try {
            val parser = android.util.Xml.newPullParser().apply { setInput(StringReader(adm)) }
            var root: String? = null
            var ads = 0
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG) {
                    if (root == null) root = parser.name
                    if (parser.name == "Ad") ads++
                }
            }
            if (root == "VAST" && ads > 0) null else InternalError("no VAST ad in the markup")
        } catch (e: Exception) {
            InternalError("VAST markup does not parse: $e")
        }
    }
}

/** Loads a DEC (end card); the renderer stand-in shows none. */
interface DecLoader

object DecLoaders {
    object Default {
        val instance = this
        fun create(): DecLoader = object : DecLoader {}
    }
}

/** Options of the MRAID renderer. */
class RendererOptions

object DefaultTransformer {
    /** The impression tracking URL as it is. */
    fun create(): (String) -> String = { it }
}
