// Stand-in for the Moloco SDK's ad loading that its pieces call and this source does not hold (no registry serves the SDK): the load of an ad (FullscreenAdController): a bid response decoded with the SDK's ORTB decoder, its renderer loaded.
package unnamed

import com.moloco.sdk.internal.ortb.model.b
import com.moloco.sdk.internal.ortb.model.d
import com.moloco.sdk.internal.ortb.model.o
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.y7sP
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

interface OrtbDecoder {
    suspend fun decodeOrtbModel(body: String): OrtbResult<d, String>
}

sealed class OrtbResult<out T, out E> {
    class Success<T>(val value: T) : OrtbResult<T, Nothing>()
    class Error<E>(val value: E) : OrtbResult<Nothing, E>()
}

enum class TimeoutError { NATIVE_AD_LOAD_INTERNAL_TIMEOUT_ERROR }

object AdLoaderFactory {
    fun createAdLoader(
        scope: CoroutineScope,
        adCreateLoadTimeoutManager: LoadTimeoutManager,
        adUnitId: String,
        adHandler: (b) -> y7sP,
        adFormatType: AdFormatType,
    ) = FullscreenAdController(adUnitId, adHandler, scope)
}

/**
 * The SDK's load of an ad: it decodes the bid response (with the SDK's decoder, InstanceProviderKt's)
 * and takes its first bid; the renderer made for it loads, answering through RenderCallbackHandler,
 * and the listener hears of the load or of the SDK's AD_LOAD_FAILED error.
 */
class FullscreenAdController(
    internal val adUnitId: String,
    private val adHandler: (b) -> y7sP,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main),
) {
    @Volatile
    internal var loaded = false
    private var response: d? = null

    fun isLoaded() = loaded

    /** The markup of the loaded bid. */
    val adMarkup: () -> o? = BidResponseLookup(this)

    suspend fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        loaded = false
        response = null
        val result = getInstance().decodeOrtbModel(bidResponseJson)
        if (result is OrtbResult.Error) return fail(listener, result.value)
        response = (result as OrtbResult.Success).value
        val bid = lookupBid(this, result.value) ?: return fail(listener, "no bid")
        adHandler(bid).kz4GhC(LOAD_TIMEOUT_MS, RenderCallbackHandler(this, AdRenderResult(listener), bid))
    }

    internal fun fail(listener: AdLoad.Listener?, reason: String) {
        listener?.onAdLoadFailed(MolocoAdError("Moloco", adUnitId, MolocoAdError.ErrorType.AD_LOAD_FAILED, reason))
    }

    companion object {
        private const val LOAD_TIMEOUT_MS = 10_000L

        fun lookupResponse(controller: FullscreenAdController): d? = controller.response
        fun lookupBid(controller: FullscreenAdController, response: d): b? = response.bsi().firstOrNull()?.bsi()?.firstOrNull()
        fun coroutineScope(controller: FullscreenAdController): CoroutineScope = controller.scope
    }
}

/** Whom a render's outcome is told to. */
class AdRenderResult(val listener: AdLoad.Listener?)

internal fun renderSuccessBlock(controller: FullscreenAdController, result: AdRenderResult, bid: b) {
    controller.loaded = true
    result.listener?.onAdLoadSuccess(createAdInfo(controller.adUnitId))
}

internal fun renderTimeoutBlock(controller: FullscreenAdController, result: AdRenderResult, timeoutError: TimeoutError) =
    controller.fail(result.listener, timeoutError.name)

internal fun renderErrorBlock(controller: FullscreenAdController, result: AdRenderResult, internalError: InternalError) =
    controller.fail(result.listener, internalError.description)
