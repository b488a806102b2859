/*
 * Produces a GetAdAssetLoader by passing the registry's Context to provideGetAdCacheAssetLoader,
 * which does all the construction itself.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.provideGetAdCacheAssetLoader

internal class ServiceProviderInitializeClosure1x174(private val registry: ServicesRegistry) :
    () -> com.unity3d.ads.adplayer.GetAdAssetLoader {
    override fun invoke(): GetAdAssetLoader {
        return provideGetAdCacheAssetLoader(registry.resolveService(ServiceKey("",
            Context::class)) as Context)
    }
}
