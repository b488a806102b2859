/*
 * Builds an InterstitialAd by wrapping a FullscreenAdImpl set to the INTERSTITIAL format, and
 * wraps show listeners for it. The fullscreen implementation gets AdMarkupMapper, which turns an
 * optional ad object into AggregatedOptions.
 */
@file:JvmName("InterstitialAdFactory")

package unnamed

import android.content.Context
import com.moloco.sdk.internal.ortb.model.l
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.InterstitialAdShowListener

/** Creates interstitial ad instance. */
fun createInterstitialAd(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    adUnitId: String,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: WorkerFactory,
    adDataHolder: AdDataHolder<InterstitialAdShowListener> = AdDataHolder(),
    watermark: WebViewParams,
    adCreateLoadTimeoutManager: LoadTimeoutManager,
): InterstitialAd {
    // Every collaborator passes straight through; only the format type and the options mapper are
    // fixed here.
    return InterstitialAdImpl(
        FullscreenAdImpl<InterstitialAdShowListener>(
            context = context,
            appLifecycleTrackerService = appLifecycleTrackerService,
            customUserEventBuilderService = customUserEventBuilderService,
            adUnitId = adUnitId,
            persistentHttpRequest = persistentHttpRequest,
            externalLinkHandler = externalLinkHandler,
            adDataHolder = adDataHolder,
            adFormatType = AdFormatType.INTERSTITIAL,
            watermark = watermark,
            adCreateLoadTimeoutManager = adCreateLoadTimeoutManager,
            generateAggregatedOptions = AdMarkupMapper
        )
    )
}

/** Wraps the show listener so that its AdShowListener calls are delegated. */
fun wrapShowListener(listener: InterstitialAdShowListener?): InterstitialAdShowListener {
    return InterstitialShowListenerWrapper(listener)
}

/**
 * A singleton function object, so the same stateless mapper instance goes to every ad this factory
 * creates.
 */
private object AdMarkupMapper : (l?) -> AggregatedOptions {
    override fun invoke(adObject: l?): AggregatedOptions {
        // A null ad object falls through to defaultNonSkipOptions(); otherwise the object's own
        // non-skippable options are used.
        return adObject?.let {
            it.toNonSkippableOptions()
        } ?: defaultNonSkipOptions()
    }
}

/**
 * Each AdShowListener call goes to the delegate from ShowListenerUtils.wrap, chosen once at
 * construction; a null listener is still handed to wrap.
 */
private class InterstitialShowListenerWrapper(
    listener: InterstitialAdShowListener?
) :
    InterstitialAdShowListener, AdShowListener by ShowListenerUtils.wrap(listener)
