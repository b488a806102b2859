// Stand-in for the Moloco SDK's renderer internals (not served): its result type, the static markup loader, and its MRAID and VAST fullscreen renderers, which show the placeholder ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.content.Context
import com.moloco.sdk.internal.ortb.model.b
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.h
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.b as StaticRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.y7sP.y7sP_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.AggregatedOptions
import unnamed.AnimatedListener
import unnamed.CreativeType2
import unnamed.DecLoader
import unnamed.ExternalLinkHandler
import unnamed.FullscreenListener
import unnamed.InternalError
import unnamed.RendererOptions
import unnamed.StaticAdError
import unnamed.VastLoader
import unnamed.WebViewParams

/** A result: eDa holds the value, y7sP the error; y7sP() reads either. */
sealed class D9V48o<S, E> {
    class eDa<S, E>(private val value: S) : D9V48o<S, E>() {
        fun y7sP(): S = value
    }

    class y7sP<S, E>(private val error: E) : D9V48o<S, E>() {
        fun y7sP(): E = error
    }
}

/** Loads static markup into the static renderer's web view; blank markup fails. */
class LxW3Nj1(
    private val adm: String,
    private val scope: CoroutineScope,
    private val renderer: StaticRenderer,
) {
    val isLoaded = MutableStateFlow(false)

    fun kz4GhC(timeoutMillis: Long, callback: y7sP_2?) {
        scope.launch {
            if (adm.isBlank()) return@launch callback?.y7sP(StaticAdError.STATIC_AD_UNKNOWN_ERROR) ?: Unit
            renderer.load(adm)
            isLoaded.value = true
            callback?.a()
        }
    }
}

/**
 * A fullscreen renderer whose markup [check] accepts (null: no error) loads; a show puts the
 * placeholder ad on the newest activity for PlaceholderAd.SHOW_MS, displaying meanwhile (which an
 * AnimatedListener hears).
 */
abstract class PlaceholderFullscreenAd(private val context: Context, private val adm: String) : h<FullscreenListener> {
    override val isLoaded = MutableStateFlow(false)
    private val displaying = MutableStateFlow(false)
    private val scope = CoroutineScope(unnamed.Schedulers.createScheduler().main)
    override fun y(): StateFlow<Boolean> = displaying
    override fun l(): StateFlow<Boolean> = isLoaded
    protected abstract fun check(adm: String): InternalError?

    override fun kz4GhC(timeoutMillis: Long, callback: y7sP_2?) {
        check(adm)?.let { return callback?.y7sP(it) ?: Unit }
        isLoaded.value = true
        callback?.a()
    }

    override fun D9V48o(options: AggregatedOptions, listener: FullscreenListener?) {
        scope.launch {
            val shown = StaticAdActivity.show(context, stubs.ads.PlaceholderAd.view(context)) {
                displaying.value = it
                (listener as? AnimatedListener)?.a(it)
            }
            if (!shown) {
                listener?.onEvent(InternalError("no activity to show on"))
            }
        }
    }

    override fun destroy() {
        displaying.value = false
    }
}

/** The MRAID fullscreen renderer: markup that is not blank loads. */
class r(
    context: Context,
    adm: String,
    options: RendererOptions,
    externalLinkHandler: ExternalLinkHandler,
    watermark: WebViewParams,
) : PlaceholderFullscreenAd(context, adm) {
    override fun getCreativeType() = CreativeType2.MRAID
    override fun check(adm: String) = if (adm.isBlank()) InternalError("blank markup") else null
}

/** The VAST fullscreen renderer: the bid's markup loads when [loadVast] accepts it. */
class eDa(
    context: Context,
    bid: b,
    private val loadVast: VastLoader,
    decLoader: DecLoader,
    isTest: Boolean,
    watermark: WebViewParams,
) : PlaceholderFullscreenAd(context, bid.y7sP()) {
    override fun getCreativeType() = CreativeType2.VAST
    override fun check(adm: String) = loadVast.load(adm)
}
