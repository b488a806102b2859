/*
 * Creates the InitializeStateNetworkError task, handing it the ISDKDispatchers from the registry;
 * a new task object is built on every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError

internal class ServiceProviderInitializeClosure1x173(private val registry: ServicesRegistry) :
    () -> com.unity3d.services.core.domain.task.InitializeStateNetworkError {
    override fun invoke(): InitializeStateNetworkError {
        return InitializeStateNetworkError(registry.resolveService(ServiceKey("",
            ISDKDispatchers::class)) as ISDKDispatchers)
    }
}
