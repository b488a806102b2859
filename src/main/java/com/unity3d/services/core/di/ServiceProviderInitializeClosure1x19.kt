/*
 * Obtains the native configuration ByteStringStore DataStore from UnityAdsModule, passing the
 * registry's Context and the io_dispatcher CoroutineDispatcher. It mirrors
 * ServiceProviderInitializeClosure1x17 apart from the module method called.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.ByteStringStoreOuterClass
import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher

internal class ServiceProviderInitializeClosure1x19(private val module: UnityAdsModule, private val registry: ServicesRegistry) :
    () -> androidx.datastore.core.DataStore<com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore> {
    override fun invoke(): DataStore<ByteStringStoreOuterClass.ByteStringStore> {
        return module.nativeConfigurationDataStore(registry.resolveService(ServiceKey("", Context::class)) as Context,
            registry.resolveService(ServiceKey("io_dispatcher", DefaultDispatcher::class)) as DefaultDispatcher)
    }
}
