/*
 * Wraps one native ad for mediation. load ends the creation-to-load trace and hands the bid JSON
 * to adLoader on a main-thread scope. adLoader calls back into recreateXenossNativeAd with a Bid,
 * which discards the previous ad and builds a new renderer in its own scope, along with markup,
 * disclosure data and a show delegate. Asset getters, the lazily built video view, clicks and
 * impressions all read that renderer and return null or do nothing while none exists. destroy
 * cancels the loader scope and then clears all per-ad state.
 */
package unnamed

import android.content.Context
import android.view.View
import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.ortb.model.o
import com.moloco.sdk.internal.publisher.nativead.h
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.NativeAdForMediation
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.bsi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineScope as UnityCoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class MolocoNativeAd(
    private val context: Context,
    private val appLifecycleTrackerService: AppLifecycleTrackerService,
    private val customUserEventBuilderService: CustomUserEventBuilderService,
    private val audioService: Readiness,
    private val adUnitId: String,
    private val viewVisibilityTracker: ViewVisibilityTracker,
    private val externalLinkHandler: ExternalLinkHandler,
    private val persistentHttpRequest: WorkerFactory,
    override val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements,
    private val createLoadTimeoutManager: LoadTimeoutManager,
    private val viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton,
) : NativeAdForMediation, FullscreenAdHandler {
    /**
     * Built on the first read of video and cached, then released together with videoPlayer in
     * releaseVideoViews.
     */
    private var videoView: h? = null
    private var adRenderer: bsi? = null
    /**
     * A per-ad scope kept apart from scope, so clearAdState can cancel one ad's renderer work
     * while the loader scope stays alive.
     */
    private var adJob: UnityCoroutineScope? = null
    private var adMarkup: o? = null
    private var adDisclosure: ShowData? = null
    /**
     * Assigned only in recreateXenossNativeAd and nulled by clearAdState, so impression and click
     * callbacks are skipped before a bid arrives and after destroy.
     */
    private var adListener: ShowCallback? = null
    private var videoPlayer: VideoPlayer? = null
    override var interactionListener: NativeAdForMediation.InteractionListener? = null

    /**
     * Started when the object is constructed and ended at the top of load, so it measures the time
     * from creation until load is called.
     */
    private val metricsTracker = EventLogger.startTrace(TraceType.CreateToLoad.getEventName())
        .addParam(AnalyticsKey.AdType.key, nativeAdOrtbRequestRequirements.toAdType().name.lowercase())

    /**
     * Runs load's coroutine; destroy cancels it.
     */
    private val scope = CoroutineScope(Schedulers.createScheduler().main)
    /**
     * The loader receives the method reference and calls it with the winning Bid to build the ad.
     */
    private val adLoader = AdLoaderFactory.createAdLoader(
        scope = scope,
        adCreateLoadTimeoutManager = createLoadTimeoutManager,
        adUnitId = adUnitId,
        adHandler = ::recreateXenossNativeAd,
        adFormatType = nativeAdOrtbRequestRequirements.toAdType()
    )

    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        EventLogger.endTrace(metricsTracker)
        // Returns right away; if destroy has already cancelled scope, the launched work does not
        // run.
        scope.launch { adLoader.load(bidResponseJson, listener) }
    }

    override val video: View?
        get() {
            // Returning the cached view keeps repeated reads from creating a second player for the
            // same ad.
            if (videoView != null) {
                return videoView
            }

            // Asset key 3 is the same section index that handleVideoViewClick reports. With no
            // renderer or no such asset, the getter returns null and no player is created.
            val videoAsset =
                adRenderer?.n()?.assetsByIndex()?.get(3)?.asset ?: return null

            // audioService.isReady() is read once here, so later changes do not affect an existing
            // player. The player is prepared before it is wrapped in the view.
            videoPlayer = VideoPlayerFactory.create(
                videoAsset = videoAsset,
                externalLinkHandler = externalLinkHandler,
                context = context,
                userEventBuilder = customUserEventBuilderService,
                audioPlayback = audioService.isReady(),
                false,
                0,
                0,
                0,
                false,
                false
            ).also {
                it.prepare()
            }

            // Clicks on this view go to handleClick(3).
            videoView = h(
                context,
                videoPlayer!!,
                viewVisibilityTracker,
                viewLifecycleOwnerSingleton,
                ::handleVideoViewClick
            )

            return videoView
        }

    override fun handleImpression() {
        adRenderer?.t()
        // Listeners are notified even when no renderer is set.
        interactionListener?.onImpressionHandled()
        adListener?.onAdShowSuccess(adInfo = createAdInfo(adUnitId))
    }

    override fun handleIconClick() {
        handleClick(0)
    }

    override fun handleMainImageClick() {
        handleClick(1)
    }

    override fun handleGeneralAdClick() {
        handleClick(null)
    }

    private fun handleVideoViewClick() {
        handleClick(3)
    }

    override fun destroy() {
        // Cancelling the loader scope first stops work launched by load before per-ad state is
        // cleared.
        scope.cancel()
        clearAdState()
        interactionListener = null
    }

    private fun clearAdState() {
        releaseVideoViews()
        adJob?.cancel()
        adJob = null
        adRenderer = null
        adListener = null
        adMarkup = null
        adDisclosure = null
    }

    /**
     * section is the asset index sent to the renderer: 0 for the icon, 1 for the main image, 3 for
     * video, and null for a general click. Listeners fire only when qudX88 returns true, so a
     * missing renderer or a false result produces no callbacks.
     */
    private fun handleClick(section: Int?) {
        if (adRenderer?.qudX88(section) == true) {
            interactionListener?.onGeneralClickHandled()
            adListener?.onAdClicked(adInfo = createAdInfo(adUnitId))
        }
    }

    override val iconUri: String?
        get() {
            // Each asset getter passes a no-op click callback and returns null when either the
            // renderer or the built item is missing.
            val assets =
                adRenderer?.n() ?: return null
            return assets.buildFirstItem(
                onAssetIdClick = {}
            )?.uri
        }

    override val mainImageUri: String?
        get() {
            val assets =
                adRenderer?.n() ?: return null
            return assets.toAssetCard(
                onAssetIdClick = {}
            )?.uri
        }

    override val sponsorText: String?
        get() {
            val assets =
                adRenderer?.n() ?: return null
            return assets.buildQuaternaryItem(
                onAssetIdClick = {}
            )?.text
        }

    override val title: String?
        get() {
            val assets =
                adRenderer?.n() ?: return null
            return assets.buildTertiaryButton(
                onAssetIdClick = {}
            )?.text
        }

    override val description: String?
        get() {
            val assets =
                adRenderer?.n() ?: return null
            return assets.buildPrimaryButton(
                onAssetIdClick = {}
            )?.text
        }

    override val callToActionText: String?
        get() {
            val assets =
                adRenderer?.n() ?: return null
            return assets.buildSecondaryAction(
                onAssetIdClick = {}
            )?.text
        }

    override val rating: Float?
        get() {
            val assets =
                adRenderer?.n() ?: return null

            return assets.buildRatingItem(
                onAssetIdClick = {}
            )?.rating
        }

    override fun setCreateAdObjectStartTime(startTime: Long) {
        // The same manager was given to adLoader, so the recorded start time affects its timeout
        // handling.
        createLoadTimeoutManager.setCreateAdObjectStartTime(startTime)
    }

    override fun isLoaded(): Boolean {
        return adLoader.isLoaded()
    }

    private fun releaseVideoViews() {
        // Both references are nulled after release so the next video read builds a fresh view from
        // the current renderer's asset.
        videoView?.y7sP()
        videoView = null
        videoPlayer?.destroy()
        videoPlayer = null
    }

    private fun recreateXenossNativeAd(bid: Bid): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoad {
        // Clearing first means a second bid fully replaces the old renderer, video, listener,
        // markup and disclosure instead of mixing state from two ads.
        clearAdState()
        adJob = CoroutineScope(Schedulers.createScheduler().main)
        adRenderer = createAdRenderer(
            adm = bid.y7sP(),
            scope = adJob!!,
            context = context,
            externalLinkHandler = externalLinkHandler,
            persistentHttpRequest = persistentHttpRequest
        )

        // Both the markup and the disclosure stay null when the bid lacks the corresponding parts.
        adMarkup = bid.DAgsVC09()?.DAgsVC09()
        adDisclosure = bid.bsi()?.let {
            ShowData(it, bid.D9V48o())
        }

        // The lambdas read adMarkup and adDisclosure at call time rather than capturing the
        // current values.
        adListener = AdShowDelegate<AdShowListener>(
            listener = null,
            appLifecycleTrackerService = appLifecycleTrackerService,
            customUserEventBuilderService = customUserEventBuilderService,
            getAdDataLambda = { adMarkup },
            getShowDataLambda = { adDisclosure },
            adFormatType = nativeAdOrtbRequestRequirements.toAdType()
        )

        // The renderer itself is handed back to adLoader as the loaded ad.
        return adRenderer!!
    }

    companion object {
        /**
         * Nine seconds, exposed through getTimeoutDuration; nothing in this class reads it.
         */
        private val TIMEOUT_DURATION: Duration = 9.toDuration(DurationUnit.SECONDS)

        fun getTimeoutDuration(): Duration {
            return TIMEOUT_DURATION
        }
    }
}
