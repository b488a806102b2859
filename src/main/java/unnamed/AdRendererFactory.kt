package unnamed

import android.content.Context
import com.moloco.sdk.internal.ortb.model.b
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.eDa

fun createAdRenderer(
    context: Context,
    customUserEventBuilderService: CustomUserEventBuilderService,
    cd: CreativeType? = null,
    bid: b,
    externalLinkHandler: ExternalLinkHandler,
    watermark: WebViewParams,
): eDa<GlobalId, AdRendererState> {
    return AdRendererImpl(
        context = context,
        customUserEventBuilderService = customUserEventBuilderService,
        cbCreativeType = cd,
        bid = bid,
        externalLinkHandler = externalLinkHandler,
        watermark = watermark
    )
}
