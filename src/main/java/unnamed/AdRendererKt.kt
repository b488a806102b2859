/*
 * Builds an ad renderer for the given ad markup by passing every argument to AdRendererImpl. When
 * not supplied, the scope uses the main context of a new Schedulers.createScheduler(), and
 * impression URLs are rewritten by DefaultTransformer.create().
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineScope as UnityCoroutineScope

fun createAdRenderer(
    context: Context,
    adm: String,
    scope: UnityCoroutineScope = CoroutineScope(Schedulers.createScheduler().main),
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: WorkerFactory,
    impressionTrackingUrlTransformer: (String) -> String = DefaultTransformer.create(),
): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.bsi = AdRendererImpl(
    context = context,
    adm = adm,
    scope = scope,
    persistentHttpRequest = persistentHttpRequest,
    impressionTrackingUrlTransformer = impressionTrackingUrlTransformer,
    externalLinkHandler = externalLinkHandler,
)
