package unnamed

import android.content.Context
import com.moloco.sdk.internal.ortb.model.b
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.eDa

/**
 * Creates an ad renderer for the given bid.
 *
 * By default, the standard VAST loader and dec loader are used.
 *
 * @param context The Android context used by the renderer.
 * @param bid The bid to be rendered.
 * @param isTest Flag passed on to the renderer.
 * @param watermark The watermark passed on to the renderer.
 * @param loadVast Loader for VAST content (defaults to [VastLoaderFactory.create]).
 * @param decLoader Dec loader (defaults to the shared instance from [DecLoaders.Default]).
 * @return The created renderer.
 */
public fun create(
    context: Context,
    bid: b,
    isTest: Boolean,
    watermark: WebViewParams,
    loadVast: VastLoader = VastLoaderFactory.create(context),
    decLoader: DecLoader = DecLoaders.Default.instance.create(),
): eDa<FullscreenListener, AggregatedOptions> = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.eDa(
    context,
    bid,
    loadVast,
    decLoader,
    isTest,
    watermark,
)
