package unnamed

import com.moloco.sdk.publisher.createAdInfo

/**
 * Show success is reported only after the flag flow is collected with the identity coroutine;
 * hidden only after a second collection with the inverted one.
 */
class AdShowSuspendLambda(
    private val flagProvider: FlagProvider,
    private val showCallback: ShowCallback?,
    private val fullscreenAd: FullscreenAdImpl,
) : suspend (UnityCoroutineScope) -> Any? {
    public override suspend operator fun invoke(p1: UnityCoroutineScope): Any? {
        val flow = this.flagProvider.isEnabled()
        CoroutineLauncher2.collectFlow(flow, IdentityBooleanCoroutine())
        showCallback?.onAdShowSuccess(createAdInfo(FullscreenAdImpl.getAdUnitId(fullscreenAd)))
        val flow2 = this.flagProvider.isEnabled()
        CoroutineLauncher2.collectFlow(flow2, InvertBooleanCoroutine())
        showCallback?.onAdHidden(createAdInfo(FullscreenAdImpl.getAdUnitId(fullscreenAd)))
        return Unit
    }
}
