/*
 * Obtains the GL info ByteStringStore DataStore from UnityAdsModule, passing it the registry's
 * Context, the io_dispatcher and a DataMigration registered under the glinfo name.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.ByteStringStoreOuterClass
import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher

internal class ServiceProviderInitializeClosure1x21(private val module: UnityAdsModule, private val registry: ServicesRegistry) :
    () -> androidx.datastore.core.DataStore<com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore> {
    override fun invoke(): DataStore<ByteStringStoreOuterClass.ByteStringStore> {
        // The cast to DataMigration<*> only checks the raw interface at runtime, because type
        // arguments are erased. A migration for some other data type would therefore pass this
        // line unnoticed.
        return module.glInfoDataStore(registry.resolveService(ServiceKey("", Context::class)) as Context,
            registry.resolveService(ServiceKey("io_dispatcher", DefaultDispatcher::class)) as DefaultDispatcher,
            registry.resolveService(ServiceKey("glinfo", DataMigration::class)) as DataMigration<*>)
    }
}
