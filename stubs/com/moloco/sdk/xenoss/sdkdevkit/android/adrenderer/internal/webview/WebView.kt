// Stand-in for the Moloco SDK's web view composable (no registry serves the SDK): the ad's web view in Compose.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import unnamed.WebViewParams

object a {
    @Composable
    fun y7sP(webView: WebView, modifier: Modifier, params: WebViewParams?) =
        AndroidView({ (webView.parent as? ViewGroup)?.removeView(webView); webView }, modifier)
}
