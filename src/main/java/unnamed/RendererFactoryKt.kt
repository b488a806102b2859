/*
 * Passes every argument unchanged to r and returns its result typed as h of FullscreenListener.
 */
package unnamed

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.h
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r

internal fun createRenderer(context: Context, adm: String,
                            options: RendererOptions,
                            externalLinkHandler: ExternalLinkHandler,
                            watermark: WebViewParams): h<FullscreenListener> {
    return r(context, adm, options, externalLinkHandler, watermark)
}
