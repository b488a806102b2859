/*
 * Builds a CommonCoroutineTimer bound to the dispatcher registered as default_dispatcher, creating
 * a new timer on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.utils.CommonCoroutineTimer
import com.unity3d.ads.core.utils.CoroutineTimer
import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher

internal class ServiceProviderInitializeClosure1x176(private val registry: ServicesRegistry) : () -> CoroutineTimer {
    override fun invoke(): CoroutineTimer {
        // The trailing comma after the single argument is legal Kotlin and has no effect on the
        // call.
        return CommonCoroutineTimer(
            registry.resolveService(ServiceKey("default_dispatcher", DefaultDispatcher::class)) as DefaultDispatcher,
        )
    }
}
