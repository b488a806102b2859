/*
 * Returns the AdapterConfig cached under the request's network code, or else fetches one from
 * ProviderCache and caches it; null results are not stored, so later calls retry.
 */
package unnamed

class AdSourceCache {
        private val _cache: MutableMap<String, AdapterConfig> = mutableMapOf()

        fun loadAdSource(adSourceParams: AdRequestBuilder): AdapterConfig? =
            _cache[adSourceParams.networkCode]
                ?: ProviderCache.instance.getProvider(context = SdkKeyProvider.context,
                    adSourceParams = adSourceParams)
                    ?.also { adapter -> _cache[adSourceParams.networkCode] = adapter }
    }
