/*
 * Function reference to recreateXenossAd: invoke casts the bound receiver to FullscreenAdImpl and
 * passes it with the given Bid to the static FullscreenAdImpl.recreateXenossAd, returning the
 * resulting AdLoad.
 */
package unnamed

import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoad
import kotlin.jvm.internal.FunctionReferenceImpl

class RecreateXenossAdReference(
    receiver: Any?,
) : FunctionReferenceImpl(1, receiver, FullscreenAdImpl::class.java, "recreateXenossAd", "recreateXenossAd(Lcom/moloco/sdk/internal/ortb/model/Bid;)Lcom/moloco/sdk/xenoss/sdkdevkit/android/adrenderer/AdLoad;", 0), Function1<Bid, Any?> {
    public override operator fun invoke(p0: Bid): AdLoad = FullscreenAdImpl.recreateXenossAd(receiver as FullscreenAdImpl<*>, p0)
}
