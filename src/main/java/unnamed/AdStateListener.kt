package unnamed

/** Hears an ad source's (and a waterfall's) load, show and revenue events. */
interface AdStateListener {
    fun onAdLoaded(adSource: AdSource)

    fun onAdLoadFailed(ad: AdInfo, error: AdError)

    fun onAdClicked(ad: AdInfo)

    fun onAdShown(ad: AdInfo)

    fun onAdCompleted(ad: AdInfo)

    fun onAdRewarded(ad: AdInfo)

    fun onAdClosed(ad: AdInfo)

    fun onAdRevenuePaid(ad: AdInfo, map: Map<String, String>)

    fun onAdShowFailed(ad: AdInfo, error: AdError)

    fun onLoadFinished()
}
