/*
 * Produces a GetWebViewCacheAssetLoader by passing the registry's Context to
 * provideGetWebViewCacheAssetLoader; this factory does nothing beyond that single resolve and
 * call.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.adplayer.provideGetWebViewCacheAssetLoader

internal class ServiceProviderInitializeClosure1x175(private val registry: ServicesRegistry) :
    () -> com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader {
    override fun invoke(): GetWebViewCacheAssetLoader {
        return provideGetWebViewCacheAssetLoader(registry.resolveService(ServiceKey("",
            Context::class)) as Context)
    }
}
