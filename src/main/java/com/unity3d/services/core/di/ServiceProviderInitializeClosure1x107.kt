/*
 * Provides GetCachedAsset, built from the cache repository and the Android Context, both taken
 * from the registry when invoked.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.GetCachedAsset
import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x107(
    private val registry: ServicesRegistry
) : Function0<GetCachedAsset> {
    override fun invoke(): GetCachedAsset {
        // The Context is resolved like any other service, so it must be registered before this
        // factory runs.
        return GetCachedAsset(
            registry.resolveService(ServiceKey("", CacheRepository::class)) as CacheRepository,
            registry.resolveService(ServiceKey("", Context::class)) as Context
        )
    }
}
