// Stand-in for the Moloco SDK's static (HTML) renderer and its fullscreen activity (not served): a web view holding the markup, shown on the newest activity for PlaceholderAd.SHOW_MS.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import stubs.ads.PlaceholderAd
import unnamed.ActivityStack
import unnamed.AggregatedOptions
import unnamed.CustomUserEventBuilderService
import unnamed.ExternalLinkHandler
import unnamed.StaticAdError
import unnamed.WebViewParams
import kotlin.coroutines.resume

/**
 * The static renderer: a web view; a link the markup opens goes to the link handler and is a
 * clickthrough; a page error is unrecoverable. D9V48o() tells whether it is on screen.
 */
class b(context: Context, customUserEventBuilderService: CustomUserEventBuilderService, private val externalLinkHandler: ExternalLinkHandler) {
    private val displaying = MutableStateFlow(false)
    val unrecoverableError = MutableStateFlow<StaticAdError?>(null)
    val clickthroughEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val webView = WebView(context).apply {
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                externalLinkHandler.open(request.url.toString())
                clickthroughEvent.tryEmit(Unit)
                return true
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                unrecoverableError.value = StaticAdError.STATIC_AD_WEBVIEW_RECEIVED_ERROR
            }
        }
    }

    fun D9V48o(): StateFlow<Boolean> = displaying

    fun load(adm: String) = webView.loadDataWithBaseURL(null, adm, "text/html", "utf-8", null)

    suspend fun show(context: Context): Boolean = StaticAdActivity.show(context, webView) { displaying.value = it }

    fun destroy() {
        displaying.value = false
        webView.destroy()
    }
}

class StaticAdActivity {
    companion object a {
        /** Shows the renderer until it closes, then calls [onClose]; with no activity it fails at once. */
        suspend fun y7sP(context: Context, renderer: b, onClose: () -> Unit, options: AggregatedOptions, watermark: WebViewParams) {
            if (!renderer.show(context)) renderer.unrecoverableError.value = StaticAdError.STATIC_AD_UNKNOWN_ERROR
            onClose()
        }

        /**
         * Puts [view] over the newest activity's content, tells [displaying] true, and after
         * PlaceholderAd.SHOW_MS of main-looper time takes it down and tells false. False when no
         * activity is there.
         */
        suspend fun show(context: Context, view: View, displaying: (Boolean) -> Unit): Boolean {
            val content = ActivityStack.activities().firstOrNull()?.findViewById<ViewGroup>(android.R.id.content) ?: return false
            return suspendCancellableCoroutine { cont ->
                (view.parent as? ViewGroup)?.removeView(view)
                content.addView(view, FrameLayout.LayoutParams(-1, -1))
                displaying(true)
                Handler(Looper.getMainLooper()).postDelayed({
                    PlaceholderAd.remove(view)
                    displaying(false)
                    cont.resume(true)
                }, PlaceholderAd.SHOW_MS)
            }
        }
    }
}
