/*
 * Picks and builds the fullscreen ad renderer for a bid, choosing static, MRAID or VAST handling
 * by the given type or by classifying the bid's markup.
 */
package unnamed

import android.content.Context
import com.moloco.sdk.internal.ortb.model.b
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.eDa

/** Makes the fullscreen renderer of the bid's creative type (the markup's, unless [cd] gives one). */
fun createAdRenderer(
    context: Context,
    customUserEventBuilderService: CustomUserEventBuilderService,
    cd: CreativeType2? = null,
    bid: b,
    externalLinkHandler: ExternalLinkHandler,
    watermark: WebViewParams,
): eDa<FullscreenListener, AggregatedOptions> {
    // An explicit cd skips classification; the when covers all three CreativeType2 values, so no
    // else branch is needed.
    return when (cd ?: AdMarkupClassifier.classify(bid.y7sP())) {
        CreativeType2.STATIC -> StaticAdRenderer(context, customUserEventBuilderService, bid.y7sP(), externalLinkHandler, watermark)
        CreativeType2.MRAID -> createRenderer(context, bid.y7sP(), RendererOptions(), externalLinkHandler, watermark)
        CreativeType2.VAST -> create(context, bid, false, watermark)
    }
}
