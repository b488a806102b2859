package unnamed

suspend fun tryLoad(ad: BaseAd, delayMs: Long) {
    DelayUtil.delay(delayMs)
    Logger.info(
        "IPlatformAds",
        ad.getAdName()
                + " - "
                + ad.getAdParams().getPlacement()
                + " [try load] zoneId="
                + ad.getZoneId()
                + " retryCancel="
                + ad.retryCancel.get()
    )
    if (!ad.retryCancel.get()) {
        CoroutineLauncher.runWith(IoDispatcher.dispatcher(), RetryLoadCoroutine(ad))
    }
}
