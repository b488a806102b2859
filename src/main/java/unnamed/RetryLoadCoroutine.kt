package unnamed

import kotlinx.coroutines.CoroutineScope

// Runs the ad's retry with the context of its last load.
internal class RetryLoadCoroutine(private val ad: BaseAd) : suspend (CoroutineScope) -> Unit {
    /**
     * The retry uses the context stored by the last load call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ad.retryLoad(ad.getContext())
    }
}
