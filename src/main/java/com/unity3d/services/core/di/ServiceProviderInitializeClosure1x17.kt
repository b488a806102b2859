/*
 * Obtains the privacy FSM ByteStringStore DataStore from UnityAdsModule, passing the registry's
 * Context and the dispatcher registered as io_dispatcher.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.ByteStringStoreOuterClass
import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher

internal class ServiceProviderInitializeClosure1x17(private val module: UnityAdsModule, private val registry: ServicesRegistry) :
    () -> androidx.datastore.core.DataStore<com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore> {
    override fun invoke(): DataStore<ByteStringStoreOuterClass.ByteStringStore> {
        // The module call, not this factory, decides how the store is created; this factory only
        // resolves both arguments, and a wrong type throws at the cast.
        return module.privacyFsmDataStore(registry.resolveService(ServiceKey("", Context::class)) as Context,
            registry.resolveService(ServiceKey("io_dispatcher", DefaultDispatcher::class)) as DefaultDispatcher)
    }
}
