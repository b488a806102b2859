/*
 * Supplies a TriggerInitializeListener bound to the CoroutineDispatcher registered under
 * "main_dispatcher".
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.TriggerInitializeListener
import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher

internal class ServiceProviderInitializeClosure1x120(private val registry: ServicesRegistry) : Function0<TriggerInitializeListener> {
    override operator fun invoke(): TriggerInitializeListener {
        // This is the only lookup. If it throws, or the object is not a CoroutineDispatcher,
        // invoke fails before any listener exists.
        return TriggerInitializeListener(
            /*mainDispatcher = */registry.resolveService(ServiceKey("main_dispatcher", DefaultDispatcher::class)) as DefaultDispatcher
        )
    }
}
