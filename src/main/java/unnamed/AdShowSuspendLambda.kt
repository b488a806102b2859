/*
 * Suspends until the isEnabled() flow first emits true, then reports show success with the ad
 * unit's info. It then waits for a false value and reports the ad as hidden; both callbacks are
 * skipped when showCallback is null.
 */
package unnamed

import com.moloco.sdk.publisher.createAdInfo
import kotlinx.coroutines.CoroutineScope as UnityCoroutineScope
import kotlinx.coroutines.flow.first

internal class AdShowSuspendLambda(
    private val flagProvider: FlagProvider,
    private val showCallback: ShowCallback?,
    private val fullscreenAd: FullscreenAdImpl<*>,
) : suspend (UnityCoroutineScope) -> Any? {
    public override suspend operator fun invoke(p1: UnityCoroutineScope): Any? {
        val flow = this.flagProvider.isEnabled()
        flow.first { it }
        showCallback?.onAdShowSuccess(createAdInfo(FullscreenAdImpl.getAdUnitId(fullscreenAd)))
        // The second wait calls isEnabled() again, and first { !it } suspends until a false value
        // arrives.
        val flow2 = this.flagProvider.isEnabled()
        flow2.first { !it }
        showCallback?.onAdHidden(createAdInfo(FullscreenAdImpl.getAdUnitId(fullscreenAd)))
        return Unit
    }
}
