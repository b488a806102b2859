// Stand-in for the Moloco SDK's publisher API (no registry serves it): the ad and listener types its pieces implement and call.
package com.moloco.sdk.publisher

import android.content.Context
import android.widget.FrameLayout

/** The ad a publisher listener hears about. */
class MolocoAd(val adUnitId: String)

fun createAdInfo(adUnitId: String): MolocoAd = MolocoAd(adUnitId)

class MediationInfo(val name: String)

enum class AdFormatType { BANNER, INTERSTITIAL, REWARDED, NATIVE }

class MolocoAdError(
    val networkName: String,
    val adUnitId: String,
    val errorType: ErrorType,
    val description: String,
) {
    enum class ErrorType {
        AD_LOAD_FAILED,
        AD_SHOW_ERROR,
        AD_SHOW_ERROR_NOT_LOADED,
        AD_SHOW_ERROR_ALREADY_DISPLAYING,
    }

    override fun toString() = "MolocoAdError($adUnitId, $errorType, $description)"
}

interface AdLoad {
    fun load(bidResponseJson: String, listener: Listener?)
    fun isLoaded(): Boolean

    interface Listener {
        fun onAdLoadSuccess(molocoAd: MolocoAd)
        fun onAdLoadFailed(molocoAdError: MolocoAdError)
    }
}

interface AdShowListener {
    fun onAdShowSuccess(molocoAd: MolocoAd)
    fun onAdShowFailed(molocoAdError: MolocoAdError)
    fun onAdHidden(molocoAd: MolocoAd)
    fun onAdClicked(molocoAd: MolocoAd)
}

interface InterstitialAdShowListener : AdShowListener

interface RewardedInterstitialAdShowListener : AdShowListener {
    fun onRewardedVideoCompleted(molocoAd: MolocoAd)
}

interface FullscreenAd<T : AdShowListener> : AdLoad {
    fun show(listener: T?)
    fun destroy()
}

interface InterstitialAd : FullscreenAd<InterstitialAdShowListener>

interface RewardedInterstitialAd : FullscreenAd<RewardedInterstitialAdShowListener>

/** A banner is a view that loads a bid response and shows its ad in itself. */
abstract class Banner(context: Context) : FrameLayout(context), AdLoad {
    var adShowListener: AdShowListener? = null
    abstract fun destroy()
}

abstract class NativeBanner(context: Context) : Banner(context)

interface NativeAdForMediation : AdLoad {
    val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements
    var interactionListener: InteractionListener?
    val video: android.view.View?
    val iconUri: String?
    val mainImageUri: String?
    val sponsorText: String?
    val title: String?
    val description: String?
    val callToActionText: String?
    val rating: Float?
    fun handleImpression()
    fun handleIconClick()
    fun handleMainImageClick()
    fun handleGeneralAdClick()
    fun destroy()

    interface InteractionListener {
        fun onImpressionHandled()
        fun onGeneralClickHandled()
    }
}

/** The OpenRTB native request's asset and event-tracker sets. */
class NativeAdOrtbRequestRequirements {
    class Requirements(val eventtrackers: List<EventTracker>, val assets: Map<Int, Asset>) {
        class EventTracker(val event: Int, val methods: List<Int>)

        sealed class Asset(val id: Int, val required: Boolean) {
            class Title(id: Int, required: Boolean, val len: Int) : Asset(id, required)
            class Data(id: Int, required: Boolean, val type: Int, val len: Int) : Asset(id, required)
            class Image(id: Int, required: Boolean, val type: Int) : Asset(id, required)
            class Video(id: Int, required: Boolean) : Asset(id, required)
        }
    }
}
