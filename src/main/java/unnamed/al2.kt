/*
 * Decides, for each ad format and ad unit ID, whether an ad may be created, then hands
 * construction to the format-specific factories. Each create method first calls isFormatEnabled.
 * That method checks the ad unit ID against a per-format set built lazily from a fixed ID list
 * plus the placements in initResponse, and a miss returns null. Native ads and native banners then
 * pick logo, image or video construction from nativeAdTypes, which is filled eagerly at
 * construction. The banner creators, native banners included, also pass the lazily read adsEnabled
 * flag to their factory.
 */
package unnamed

import android.content.Context
import com.moloco.sdk.internal.publisher.nativead.NativeBannerFactory
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.NativeAdForMediation
import com.moloco.sdk.publisher.NativeBanner
import com.moloco.sdk.publisher.RewardedInterstitialAd
import unnamed.InitResponse.Placement

/**
 * Factory class for creating instances of ad over the Moloco SDK.
 */
class AdFactoryImpl(
    internal val initResponse: InitResponse,
    internal val customUserEventBuilderService: CustomUserEventBuilderService,
) : AdFactory {
    /**
     * Read on first access through isAdsEnabled, so initResponse.adsEnabled is fetched once and
     * that value is kept for the life of this factory.
     */
    private val adsEnabledLazy = lazy {
        initResponse.adsEnabled
    }
    /**
     * Built on the first isFormatEnabled call and reused afterwards. The sets are mutable, but
     * within this class they are only filled here.
     */
    private val placementsByTypeLazy = lazy {
        // Every format starts with a fixed set of built-in placement ids
        val placementsByType = listOf(
            Placement.Type.BANNER,
            Placement.Type.INTERSTITIAL,
            Placement.Type.REWARD_VIDEO,
            Placement.Type.NATIVE
        ).associateWith {
            // Each format gets its own set instance, so adding a server placement to one format
            // does not make it valid for the others.
            mutableSetOf(
                "moloco_test_placement",
                "m8Ue4CTEIiSfJQEA",
                "Ratv4sDzSI5hSEku",
                "mfnJ3YIVB4eCmhQD",
                "DvTjZQ9VR1mYQGJM",
                "DLZ8sDK5OpsKC7Hv",
                "N3y1oKosmyXSEkyZ"
            )
        }
        // Server placements are added to the set of their own type. A placement whose type is not
        // one of the four keys finds no set and is dropped by the safe call, and duplicate IDs
        // collapse in the set. Example: a NATIVE placement with id X makes isFormatEnabled(NATIVE,
        // X) true, while isFormatEnabled(BANNER, X) stays false.
        initResponse.placementsList.forEach {
            placementsByType[it.type]?.add(it.id)
        }
        placementsByType
    }
    /** Map of ad unit IDs to native ad types */
    internal val nativeAdTypes = mutableMapOf(
        "moloco_test_placement" to Placement.NativeInfo.Kind.VIDEO,
        "PdHKCrJsOy3qVIIr" to Placement.NativeInfo.Kind.VIDEO,
        "cZQSJpHegsQdLQGP" to Placement.NativeInfo.Kind.IMAGE,
        "eDpyjrZ1BZxisS1r" to Placement.NativeInfo.Kind.LOGO
    ).apply {
        // Runs once during construction, unlike the lazy fields, so initResponse.placementsList is
        // read here even if no ad is ever created. Only NATIVE placements are recorded. The +=
        // replaces any built-in entry with the same ID, and a later placement with a repeated ID
        // overwrites an earlier one.
        for (placement in initResponse.placementsList) {
            if (placement.type == Placement.Type.NATIVE) {
                // A native placement without nativeInfo is stored as UNKNOWN_TYPE. Both
                // createNativeAd and createNativeBanner send that kind to their else branch and
                // return null.
                val kind = if (placement.hasNativeInfo()) {
                    placement.nativeInfo.kind
                } else {
                    Placement.NativeInfo.Kind.UNKNOWN_TYPE
                }
                this += placement.id to kind
            }
        }
    }

    /**
     * Delegates to the lazy above, so the map is built on first read and reused.
     */
    private val placementsByType by placementsByTypeLazy

    internal val isAdsEnabled by adsEnabledLazy

    /**
     * Creates a rewarded interstitial ad.
     *
     * @param context Context.
     * @param adUnitId Ad unit ID.
     * @return RewardedInterstitialAd instance.
     */
    override fun createRewardedInterstitialAd(
        context: Context,
        appLifecycleTrackerService: AppLifecycleTrackerService,
        adUnitId: String,
        viewVisibilityTracker: ViewVisibilityTracker,
        externalLinkHandler: ExternalLinkHandler,
        persistentHttpRequest: WorkerFactory,
        watermark: WebViewParams,
        adCreateLoadTimeoutManager: LoadTimeoutManager
    ): RewardedInterstitialAd? {
        // Returns null unless adUnitId is in the REWARD_VIDEO set. Otherwise AdShowHelper builds
        // the ad, receiving the customUserEventBuilderService held by this factory.
        return if (isFormatEnabled(Placement.Type.REWARD_VIDEO, adUnitId)) {
            AdShowHelper.createRewardedInterstitialAd(
                context = context,
                appLifecycleTrackerService = appLifecycleTrackerService,
                customUserEventBuilderService = customUserEventBuilderService,
                adUnitId = adUnitId,
                externalLinkHandler = externalLinkHandler,
                persistentHttpRequest = persistentHttpRequest,
                watermark = watermark,
                adCreateLoadTimeoutManager = adCreateLoadTimeoutManager
            )
        } else {
            null
        }
    }

    override fun createNativeAd(
        context: Context,
        appLifecycleTrackerService: AppLifecycleTrackerService,
        audioService: Readiness,
        adUnitId: String,
        viewVisibilityTracker: ViewVisibilityTracker,
        externalLinkHandler: ExternalLinkHandler,
        persistentHttpRequest: WorkerFactory,
        viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton
    ): NativeAdForMediation? {
        // Passing the NATIVE check is not enough, because the ad unit also needs a kind in
        // nativeAdTypes. An ID that is in the native set but absent from nativeAdTypes gets a null
        // kind and falls to the else branch, returning null.
        if (isFormatEnabled(Placement.Type.NATIVE, adUnitId)) {
            val nativeAdKind = nativeAdTypes[adUnitId]
            // Example: an ID the server lists as NATIVE with kind IMAGE passes both lookups and
            // reaches createImageAd. The same ID with no nativeInfo maps to UNKNOWN_TYPE and
            // yields null.
            return when (nativeAdKind) {
                Placement.NativeInfo.Kind.LOGO -> NativeAdFactory.createLogoAd(
                    context = context,
                    appLifecycleTrackerService = appLifecycleTrackerService,
                    customUserEventBuilderService = customUserEventBuilderService,
                    audioService = audioService,
                    adUnitId = adUnitId,
                    viewVisibilityTracker = viewVisibilityTracker,
                    externalLinkHandler = externalLinkHandler,
                    persistentHttpRequest = persistentHttpRequest,
                    viewLifecycleOwnerSingleton = viewLifecycleOwnerSingleton
                )
                Placement.NativeInfo.Kind.IMAGE -> NativeAdFactory.createImageAd(
                    context = context,
                    appLifecycleTrackerService = appLifecycleTrackerService,
                    customUserEventBuilderService = customUserEventBuilderService,
                    audioService = audioService,
                    adUnitId = adUnitId,
                    viewVisibilityTracker = viewVisibilityTracker,
                    externalLinkHandler = externalLinkHandler,
                    persistentHttpRequest = persistentHttpRequest,
                    viewLifecycleOwnerSingleton = viewLifecycleOwnerSingleton,
                )
                Placement.NativeInfo.Kind.VIDEO -> NativeAdFactory.createVideoAd(
                    context = context,
                    appLifecycleTrackerService = appLifecycleTrackerService,
                    customUserEventBuilderService = customUserEventBuilderService,
                    audioService = audioService,
                    adUnitId = adUnitId,
                    viewVisibilityTracker = viewVisibilityTracker,
                    externalLinkHandler = externalLinkHandler,
                    persistentHttpRequest = persistentHttpRequest,
                    viewLifecycleOwnerSingleton = viewLifecycleOwnerSingleton,
                )
                else -> null
            }
        } else {
            return null
        }
    }

    override fun createNativeBanner(
        context: Context,
        appLifecycleTrackerService: AppLifecycleTrackerService,
        adUnitId: String,
        viewVisibilityTracker: ViewVisibilityTracker,
        externalLinkHandler: ExternalLinkHandler,
        persistentHttpRequest: WorkerFactory,
        adCreateLoadTimeoutManager: LoadTimeoutManager
    ): NativeBanner? {
        // Uses the same NATIVE gate and nativeAdTypes lookup as createNativeAd, so the same IDs
        // and kinds qualify for native ads and native banners.
        if (isFormatEnabled(Placement.Type.NATIVE, adUnitId)) {
            val nativeAdKind = nativeAdTypes[adUnitId]
            return when (nativeAdKind) {
                // Unlike createNativeAd, each native banner factory also receives isAdsEnabled,
                // which triggers the lazy read of initResponse.adsEnabled on first use.
                Placement.NativeInfo.Kind.LOGO -> {
                    NativeBannerFactory.createLogoNativeBanner(
                        context = context,
                        appLifecycleTrackerService = appLifecycleTrackerService,
                        customUserEventBuilderService = customUserEventBuilderService,
                        adUnitId = adUnitId,
                        iscreativeWebViewValid = isAdsEnabled,
                        viewVisibilityTracker = viewVisibilityTracker,
                        externalLinkHandler = externalLinkHandler,
                        persistentHttpRequest = persistentHttpRequest,
                        adCreateLoadTimeoutManager = adCreateLoadTimeoutManager
                    )
                }

                Placement.NativeInfo.Kind.IMAGE -> {
                    NativeBannerFactory.createImageNativeBanner(
                        context = context,
                        appLifecycleTrackerService = appLifecycleTrackerService,
                        customUserEventBuilderService = customUserEventBuilderService,
                        adUnitId = adUnitId,
                        iscreativeWebViewValid = isAdsEnabled,
                        viewVisibilityTracker = viewVisibilityTracker,
                        externalLinkHandler = externalLinkHandler,
                        persistentHttpRequest = persistentHttpRequest,
                        adCreateLoadTimeoutManager = adCreateLoadTimeoutManager
                    )
                }

                Placement.NativeInfo.Kind.VIDEO -> {
                    NativeBannerFactory.createVideoNativeBanner(
                        context = context,
                        appLifecycleTrackerService = appLifecycleTrackerService,
                        customUserEventBuilderService = customUserEventBuilderService,
                        adUnitId = adUnitId,
                        iscreativeWebViewValid = isAdsEnabled,
                        viewVisibilityTracker = viewVisibilityTracker,
                        externalLinkHandler = externalLinkHandler,
                        persistentHttpRequest = persistentHttpRequest,
                        adCreateLoadTimeoutManager = adCreateLoadTimeoutManager
                    )
                }

                else -> null
            }
        } else {
            return null
        }
    }

    /**
     * Creates an interstitial ad.
     *
     * @param context Context.
     * @param adUnitId Ad unit ID.
     * @return InterstitialAd instance.
     */
    override fun createInterstitialAd(
        context: Context,
        appLifecycleTrackerService: AppLifecycleTrackerService,
        adUnitId: String,
        viewVisibilityTracker: ViewVisibilityTracker,
        externalLinkHandler: ExternalLinkHandler,
        persistentHttpRequest: WorkerFactory,
        watermark: WebViewParams,
        adCreateLoadTimeoutManager: LoadTimeoutManager
    ): InterstitialAd? {
        // Qualified with the package name so the call names the package-level createInterstitialAd
        // function rather than this member.
        return if (isFormatEnabled(Placement.Type.INTERSTITIAL, adUnitId)) {
            unnamed.createInterstitialAd(
                context = context,
                appLifecycleTrackerService = appLifecycleTrackerService,
                customUserEventBuilderService = customUserEventBuilderService,
                adUnitId = adUnitId,
                externalLinkHandler = externalLinkHandler,
                persistentHttpRequest = persistentHttpRequest,
                watermark = watermark,
                adCreateLoadTimeoutManager = adCreateLoadTimeoutManager
            )
        } else {
            null
        }
    }

    override fun createBanner(
        context: Context,
        appLifecycleTrackerService: AppLifecycleTrackerService,
        adUnitId: String,
        viewVisibilityTracker: ViewVisibilityTracker,
        externalLinkHandler: ExternalLinkHandler,
        watermark: WebViewParams,
        adCreateLoadTimeoutManager: LoadTimeoutManager,
        viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton
    ): Banner? {
        // Gated on the BANNER set, and isAdsEnabled is forwarded as iscreativeWebViewValid.
        return if (isFormatEnabled(Placement.Type.BANNER, adUnitId)) {
            BannerFactory.createBanner(
                context = context,
                appLifecycleTrackerService = appLifecycleTrackerService,
                customUserEventBuilderService = customUserEventBuilderService,
                adUnitId = adUnitId,
                iscreativeWebViewValid = isAdsEnabled,
                externalLinkHandler = externalLinkHandler,
                watermark = watermark,
                adCreateLoadTimeoutManager = adCreateLoadTimeoutManager,
                viewLifecycleOwnerSingleton = viewLifecycleOwnerSingleton
            )
        } else {
            null
        }
    }

    override fun createMrecBanner(
        context: Context,
        appLifecycleTrackerService: AppLifecycleTrackerService,
        adUnitId: String,
        viewVisibilityTracker: ViewVisibilityTracker,
        externalLinkHandler: ExternalLinkHandler,
        watermark: WebViewParams,
        adCreateLoadTimeoutManager: LoadTimeoutManager,
        viewLifecycleOwnerSingleton: ViewLifecycleOwnerSingleton
    ): Banner? {
        // Checks the BANNER set, so MREC has no placement set of its own, and any ad unit valid
        // for createBanner is valid here too.
        return if (isFormatEnabled(Placement.Type.BANNER, adUnitId)) {
            // Mrec is actually same as a banner
            BannerFactory.createBanner(
                context = context,
                appLifecycleTrackerService = appLifecycleTrackerService,
                customUserEventBuilderService = customUserEventBuilderService,
                adUnitId = adUnitId,
                iscreativeWebViewValid = isAdsEnabled,
                externalLinkHandler = externalLinkHandler,
                watermark = watermark,
                adCreateLoadTimeoutManager = adCreateLoadTimeoutManager,
                viewLifecycleOwnerSingleton = viewLifecycleOwnerSingleton
            )
        } else {
            null
        }
    }

    /**
     * Returns true only when adUnitId is in the set for the given type. The == true turns a
     * missing set (null) into false, and the first call builds placementsByType from initResponse.
     */
    internal fun isFormatEnabled(type: Placement.Type, adUnitId: String): Boolean {
        return placementsByType[type]?.contains(adUnitId) == true
    }
}
