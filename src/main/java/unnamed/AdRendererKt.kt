package unnamed

import android.content.Context

/**
 * Each call builds a new AdRendererImpl. The last two required parameters follow defaulted ones,
 * so callers either name them or pass every preceding argument.
 */
fun createAdRenderer(
    context: Context,
    adm: String,
    scope: UnityCoroutineScope = ScopeFactory.createDefault(),
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: WorkerFactory,
    impressionTrackingUrlTransformer: (String) -> String = DefaultTransformer.create(),
): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.bsi = AdRendererImpl(
    context = context,
    adm = adm,
    unityScope = scope,
    persistentHttpRequestFactory = persistentHttpRequest,
    impressionTrackingUrlTransformer = impressionTrackingUrlTransformer,
    externalLinkHandler = externalLinkHandler,
)
