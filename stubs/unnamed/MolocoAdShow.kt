// Stand-in for the Moloco SDK's ad-show internals that its pieces call and this source does not hold (no registry serves the SDK): services handed through, the show callback, errors, the factory interface.
package unnamed

import android.content.Context
import com.moloco.sdk.internal.ortb.model.o
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAdForMediation
import com.moloco.sdk.publisher.NativeBanner
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener
import kotlinx.coroutines.Job

/** The fullscreen renderer an ad loads and shows. */
typealias FullscreenRenderer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.eDa<FullscreenListener, AggregatedOptions>

/** The services the ads are handed and pass along. */
interface AppLifecycleTrackerService
interface CustomUserEventBuilderService {
    /** The URL with the click (its position and time) added as query parameters. */
    suspend fun buildUrl(timestamp: Long, event: ClickEvents.ClickEvent, url: String): String =
        android.net.Uri.parse(url).buildUpon().appendQueryParameter("click_ts", timestamp.toString())
            .appendQueryParameter("click_pos", "${event.position.x},${event.position.y}").build().toString()

    class ClickEvents {
        class ClickPosition(val x: Float, val y: Float)
        class SizeInfo(val widthDp: Float, val heightDp: Float)
        class ClickEvent(val position: ClickPosition, val rateTrackerStats: List<ButtonInfo>)
        class ButtonInfo(val buttonType: ClickButtonType, val position: ClickPosition, val size: SizeInfo) {
            enum class ClickButtonType { NONE, CLOSE, SKIP, SKIP_DEC, MUTE, UNMUTE, CTA, REPLAY, AD_BADGE }
        }
    }
}

/** Opens a link the ad asks for. */
fun interface ExternalLinkHandler {
    fun open(url: String)
}

/** Opens a link in the app that handles it (an ACTION_VIEW intent). */
class ExternalLinkHandlerImpl(private val context: Context) : ExternalLinkHandler {
    override fun open(url: String) {
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
class WebViewParams
class ViewLifecycleOwnerSingleton

/** Keeps when the ad object was made. */
class LoadTimeoutManager {
    var createAdObjectStartTime = 0L
        private set

    fun setCreateAdObjectStartTime(startTime: Long) {
        createAdObjectStartTime = startTime
    }
}

/** The options a fullscreen renderer shows with, by kind of creative. */
class AggregatedOptions(val vastOptions: VastOptions, val htmlOptions: PartOptions, val mraidOptions: PartOptions)

interface FullscreenAdHandler {
    fun setCreateAdObjectStartTime(startTime: Long)
}

/** What the SDK tells the show listener. */
interface ShowCallback {
    fun onAdShowSuccess(adInfo: MolocoAd)
    fun onError(error: InternalAdError)
    fun onAdHidden(adInfo: MolocoAd)
    fun onAdClicked(adInfo: MolocoAd)
}

/** Hands the show callback's calls to the publisher's listener, if any. */
class AdShowDelegate<T : AdShowListener>(
    private val listener: T?,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    getAdDataLambda: () -> o?,
    getShowDataLambda: () -> ShowData?,
    adFormatType: AdFormatType,
) : ShowCallback {
    override fun onAdShowSuccess(adInfo: MolocoAd) { listener?.onAdShowSuccess(adInfo) }
    override fun onError(error: InternalAdError) { listener?.onAdShowFailed(error.molocoAdError) }
    override fun onAdHidden(adInfo: MolocoAd) { listener?.onAdHidden(adInfo) }
    override fun onAdClicked(adInfo: MolocoAd) { listener?.onAdClicked(adInfo) }
}

class ShowData(val encodedAdm: String, val encodedNurl: Float?)

/** A fullscreen ad's state between load and show. */
class AdDataHolder<T : AdShowListener> {
    private var showCallback: ShowCallback? = null
    private var renderer: FullscreenRenderer? = null
    private var timeoutJob: Job? = null
    private var adMarkup: o? = null
    private var showData: ShowData? = null

    fun getShowCallback() = showCallback
    fun setShowCallback(callback: ShowCallback?) { showCallback = callback }
    fun getRenderer() = renderer
    fun setRenderer(renderer: FullscreenRenderer?) { this.renderer = renderer }
    fun getTimeoutJob() = timeoutJob
    fun setTimeoutJob(job: Job?) { timeoutJob = job }
    fun getAdMarkup() = adMarkup
    fun setAdMarkup(markup: o?) { adMarkup = markup }
    fun getShowData() = showData
    fun setShowData(data: ShowData?) { showData = data }
}

/** The kinds of an internal error. */
interface InternalAdType

enum class ShowErrorReason : InternalAdType { AD_SHOW_ERROR_NOT_LOADED, AD_SHOW_ERROR_ALREADY_DISPLAYING }

/** An error a renderer or loader reports; [description] tells it. */
interface InternalError : InternalAdType {
    val description: String
}

fun InternalError(description: String): InternalError = object : InternalError {
    override val description = description
    override fun toString() = description
}

object ErrorFactory {
    fun create(adUnitId: String, type: MolocoAdError.ErrorType, message: ShowErrorReason) =
        InternalAdError(MolocoAdError("Moloco", adUnitId, type, message.name), message)

    fun create(adUnitId: String, type: MolocoAdError.ErrorType, error: InternalError) =
        InternalAdError(MolocoAdError("Moloco", adUnitId, type, error.description), error)
}

/** What a fullscreen renderer tells while it shows. */
interface FullscreenListener {
    fun onAdClicked()
    fun onEvent(internalShowError: InternalError)
}

object ShowListenerUtils {
    fun wrap(listener: AdShowListener?): AdShowListener = object : AdShowListener {
        override fun onAdShowSuccess(molocoAd: MolocoAd) { listener?.onAdShowSuccess(molocoAd) }
        override fun onAdShowFailed(molocoAdError: MolocoAdError) { listener?.onAdShowFailed(molocoAdError) }
        override fun onAdHidden(molocoAd: MolocoAd) { listener?.onAdHidden(molocoAd) }
        override fun onAdClicked(molocoAd: MolocoAd) { listener?.onAdClicked(molocoAd) }
    }
}

internal class InterstitialAdImpl(
    private val ad: FullscreenAdImpl<com.moloco.sdk.publisher.InterstitialAdShowListener>,
) : InterstitialAd, com.moloco.sdk.publisher.FullscreenAd<com.moloco.sdk.publisher.InterstitialAdShowListener> by ad,
    FullscreenAdHandler by ad

/** Makes the rewarded ad and wraps its show listener. */
object AdShowHelper {
    fun createRewardedInterstitialAd(
        context: Context,
        appLifecycleTrackerService: AppLifecycleTrackerService,
        customUserEventBuilderService: CustomUserEventBuilderService,
        adUnitId: String,
        externalLinkHandler: ExternalLinkHandler,
        persistentHttpRequest: WorkerFactory,
        watermark: WebViewParams,
        adCreateLoadTimeoutManager: LoadTimeoutManager,
    ): RewardedInterstitialAd = RewardedInterstitialAdWrapper(
        FullscreenAdImpl(
            context = context,
            appLifecycleTrackerService = appLifecycleTrackerService,
            customUserEventBuilderService = customUserEventBuilderService,
            adUnitId = adUnitId,
            persistentHttpRequest = persistentHttpRequest,
            externalLinkHandler = externalLinkHandler,
            generateAggregatedOptions = { it?.toNonSkippableOptions() ?: defaultNonSkipOptions() },
            adDataHolder = AdDataHolder(),
            adFormatType = AdFormatType.REWARDED,
            watermark = watermark,
            adCreateLoadTimeoutManager = adCreateLoadTimeoutManager,
        ),
        adUnitId,
    )

    fun wrapListener(listener: RewardedInterstitialAdShowListener?, adData: () -> o?): RewardedInterstitialAdShowListener =
        object : RewardedInterstitialAdShowListener, AdShowListener by ShowListenerUtils.wrap(listener) {
            override fun onRewardedVideoCompleted(molocoAd: MolocoAd) { listener?.onRewardedVideoCompleted(molocoAd) }
        }

    fun wrapRewarded(
        listener: RewardedInterstitialAdShowListener,
        isVast: Boolean,
        isSkippable: () -> Boolean?,
    ): RewardedInterstitialAdShowListener = listener
}

/** The SDK's ad factory, one create method a format. */
interface AdFactory {
    fun createRewardedInterstitialAd(context: Context, appLifecycleTrackerService: AppLifecycleTrackerService, adUnitId: String, viewVisibilityTracker: ViewVisibilityTracker, externalLinkHandler: ExternalLinkHandler, persistentHttpRequest: WorkerFactory, watermark: WebViewParams, adCreateLoadTimeoutManager: LoadTimeoutManager): RewardedInterstitialAd?
    fun createNativeAd(context: Context, appLifecycleTrackerService: AppLifecycleTrackerService, audioService: Readiness, adUnitId: String, viewVisibilityTracker: ViewVisibilityTracker, externalLinkHandler: ExternalLinkHandler, persistentHttpRequest: WorkerFactory, viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton): NativeAdForMediation?
    fun createNativeBanner(context: Context, appLifecycleTrackerService: AppLifecycleTrackerService, adUnitId: String, viewVisibilityTracker: ViewVisibilityTracker, externalLinkHandler: ExternalLinkHandler, persistentHttpRequest: WorkerFactory, adCreateLoadTimeoutManager: LoadTimeoutManager): NativeBanner?
    fun createInterstitialAd(context: Context, appLifecycleTrackerService: AppLifecycleTrackerService, adUnitId: String, viewVisibilityTracker: ViewVisibilityTracker, externalLinkHandler: ExternalLinkHandler, persistentHttpRequest: WorkerFactory, watermark: WebViewParams, adCreateLoadTimeoutManager: LoadTimeoutManager): InterstitialAd?
    fun createBanner(context: Context, appLifecycleTrackerService: AppLifecycleTrackerService, adUnitId: String, viewVisibilityTracker: ViewVisibilityTracker, externalLinkHandler: ExternalLinkHandler, watermark: WebViewParams, adCreateLoadTimeoutManager: LoadTimeoutManager, viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton): Banner?
    fun createMrecBanner(context: Context, appLifecycleTrackerService: AppLifecycleTrackerService, adUnitId: String, viewVisibilityTracker: ViewVisibilityTracker, externalLinkHandler: ExternalLinkHandler, watermark: WebViewParams, adCreateLoadTimeoutManager: LoadTimeoutManager, viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton): Banner?
}
