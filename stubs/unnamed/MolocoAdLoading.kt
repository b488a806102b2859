// Stand-in for the Moloco SDK's ad loading that its pieces call and this source does not hold (no registry serves the SDK): the loader that decodes a bid response with the SDK's ORTB decoder and loads its renderer.
package unnamed

import com.moloco.sdk.internal.ortb.model.b
import com.moloco.sdk.internal.ortb.model.d
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.y7sP
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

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
    ) = AdLoader(adUnitId, adHandler)

    private val decoder: OrtbDecoder = OrtbResponseDecoder(Json { ignoreUnknownKeys = true })

    /**
     * A load decodes the bid response and takes its first bid; the renderer made for it loads, and
     * the listener hears of the load or of the SDK's AD_LOAD_FAILED error.
     */
    class AdLoader(private val adUnitId: String, private val adHandler: (b) -> y7sP) {
        @Volatile
        private var loaded = false

        fun isLoaded() = loaded

        suspend fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
            loaded = false
            fun fail(reason: String) = listener?.onAdLoadFailed(
                MolocoAdError("Moloco", adUnitId, MolocoAdError.ErrorType.AD_LOAD_FAILED, reason)
            )
            val result = decoder.decodeOrtbModel(bidResponseJson)
            if (result is OrtbResult.Error) return fail(result.value).let {}
            val bid = (result as OrtbResult.Success).value.bsi().firstOrNull()?.bsi()?.firstOrNull()
                ?: return fail("no bid").let {}
            adHandler(bid).kz4GhC(LOAD_TIMEOUT_MS, object : y7sP.y7sP_2 {
                override fun a() {
                    loaded = true
                    listener?.onAdLoadSuccess(createAdInfo(adUnitId))
                }

                override fun eDa(timeoutError: TimeoutError) { fail(timeoutError.name) }
                override fun y7sP(internalError: InternalError) { fail(internalError.description) }
            })
        }
    }

    private const val LOAD_TIMEOUT_MS = 10_000L
}
