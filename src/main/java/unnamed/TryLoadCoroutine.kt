package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun tryLoad(ad: BaseAd, delayMs: Long) {
    delay(delayMs)
    Logger.info(
        "IPlatformAds",
        ad.getSourceName()
                + " - "
                + ad.adParams.adType
                + " [try load] zoneId="
                + ad.getZoneId()
                + " retryCancel="
                + ad.retryCancelled.get()
    )
    if (!ad.retryCancelled.get()) {
        withContext(Dispatchers.IO, RetryLoadCoroutine(ad))
    }
}
