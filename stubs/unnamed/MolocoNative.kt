// Stand-in for the Moloco SDK's banner and native ad makers and its persistent HTTP request (no registry serves the SDK): banners that load a bid response with the SDK's loader, native ads of the source's MolocoNativeAd, the native video player and its view.
package unnamed

import android.content.Context
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAdForMediation
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.NativeBanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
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

/** Native ads of the three kinds, each asking for its asset set (NativeAdRequirements). */
object NativeAdFactory {
    fun createLogoAd(context: Context, appLifecycleTrackerService: AppLifecycleTrackerService, customUserEventBuilderService: CustomUserEventBuilderService, audioService: Readiness, adUnitId: String, viewVisibilityTracker: ViewVisibilityTracker, externalLinkHandler: ExternalLinkHandler, persistentHttpRequest: WorkerFactory, viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton): NativeAdForMediation =
        MolocoNativeAd(context, appLifecycleTrackerService, customUserEventBuilderService, audioService, adUnitId, viewVisibilityTracker, externalLinkHandler, persistentHttpRequest, basicRequirements, LoadTimeoutManager(), viewLifecycleOwnerSingleton)

    fun createImageAd(context: Context, appLifecycleTrackerService: AppLifecycleTrackerService, customUserEventBuilderService: CustomUserEventBuilderService, audioService: Readiness, adUnitId: String, viewVisibilityTracker: ViewVisibilityTracker, externalLinkHandler: ExternalLinkHandler, persistentHttpRequest: WorkerFactory, viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton): NativeAdForMediation =
        MolocoNativeAd(context, appLifecycleTrackerService, customUserEventBuilderService, audioService, adUnitId, viewVisibilityTracker, externalLinkHandler, persistentHttpRequest, videoRequirements, LoadTimeoutManager(), viewLifecycleOwnerSingleton)

    fun createVideoAd(context: Context, appLifecycleTrackerService: AppLifecycleTrackerService, customUserEventBuilderService: CustomUserEventBuilderService, audioService: Readiness, adUnitId: String, viewVisibilityTracker: ViewVisibilityTracker, externalLinkHandler: ExternalLinkHandler, persistentHttpRequest: WorkerFactory, viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton): NativeAdForMediation =
        MolocoNativeAd(context, appLifecycleTrackerService, customUserEventBuilderService, audioService, adUnitId, viewVisibilityTracker, externalLinkHandler, persistentHttpRequest, fullRequirements, LoadTimeoutManager(), viewLifecycleOwnerSingleton)
}

/** A banner that loads a bid with the SDK's loader and shows the placeholder in itself. */
internal class StandInBanner(context: Context, adUnitId: String) : NativeBanner(context) {
    private val loader = FullscreenAdController(adUnitId, { bid ->
        createAdRenderer(context, object : CustomUserEventBuilderService {}, bid = bid, externalLinkHandler = ExternalLinkHandlerImpl(context), watermark = WebViewParams())
    })

    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        CoroutineScope(Dispatchers.Main).launch {
            loader.load(bidResponseJson, object : AdLoad.Listener {
                override fun onAdLoadSuccess(molocoAd: MolocoAd) {
                    PlaceholderAd.showIn(this@StandInBanner)
                    listener?.onAdLoadSuccess(molocoAd)
                }

                override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
                    listener?.onAdLoadFailed(molocoAdError)
                }
            })
        }
    }

    override fun isLoaded() = loader.isLoaded()
    override fun destroy() = removeAllViews()
}

object BannerFactory {
    fun createBanner(context: Context, appLifecycleTrackerService: AppLifecycleTrackerService, customUserEventBuilderService: CustomUserEventBuilderService, adUnitId: String, iscreativeWebViewValid: Boolean, externalLinkHandler: ExternalLinkHandler, watermark: WebViewParams, adCreateLoadTimeoutManager: LoadTimeoutManager, viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton): Banner =
        StandInBanner(context, adUnitId)
}

/** A native ad's video asset, ready to play once prepared. */
class VideoPlayer(val videoAsset: NativeAd2.Asset) {
    var isPrepared = false
        private set

    fun prepare() {
        isPrepared = true
    }

    fun destroy() {
        isPrepared = false
    }
}

object VideoPlayerFactory {
    fun create(videoAsset: NativeAd2.Asset, externalLinkHandler: ExternalLinkHandler, context: Context, userEventBuilder: CustomUserEventBuilderService, audioPlayback: Boolean, loop: Boolean, skipAfter: Int, width: Int, height: Int, showControls: Boolean, autoPlay: Boolean) =
        VideoPlayer(videoAsset)
}

fun NativeAdOrtbRequestRequirements.Requirements.toAdType() = com.moloco.sdk.publisher.AdFormatType.NATIVE
