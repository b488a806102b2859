package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicInteger

/**
 * A network platform as its ads (BaseAd) and the waterfall see it: its SDK's start state, the
 * start that keeps each caller's callback until the SDK is ready, and the ads it makes and keeps.
 */
abstract class AdapterConfig {
    /**
     * Starts at 0, not yet started; the companion's constants hold the other states: 1 started, 2
     * failed, 3 starting.
     */
    val initState = AtomicInteger(0)

    abstract fun getOrCreateAd(adParams: AdParams2): AdSource?

    abstract fun removeAd(adType: String, uAdId: String, id: String)

    abstract fun initialize(context: Context, adSourceParams: AdRequestBuilder, onSdkInitialized: (LoadResult) -> Unit)

    companion object {
        const val CONST_INITED = 1
        const val CONST_INIT_FAIL = 2
        const val initializingState = 3
    }
}
