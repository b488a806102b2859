/*
 * Gets the CoroutineScope by delegating to UnityAdsModule.omidCoroutineScope, passing it three
 * inputs taken from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.Job as PublicJob
import unnamed.SdkCoroutineScope
import kotlinx.coroutines.CoroutineScope as UnityCoroutineScope

/**
 * Unlike the closures that only read the registry, this one also keeps the module instance whose
 * factory method builds the scope.
 */
internal class ServiceProviderInitializeClosure1x12(private val moduleInstance: UnityAdsModule, private val registry: ServicesRegistry) : Function0<UnityCoroutineScope> {
    override operator fun invoke(): UnityCoroutineScope {
        // All three lookups run before omidCoroutineScope is called: first the dispatchers, then
        // the "sdk" scope, then the "public_job" Job.
        return moduleInstance.omidCoroutineScope(
            /*sdkDispatchers = */registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            /*coroutineScope = */registry.resolveService(ServiceKey("sdk", SdkCoroutineScope::class)) as SdkCoroutineScope,
            /*publicJob = */registry.resolveService(ServiceKey("public_job", PublicJob::class)) as PublicJob
        )
    }
}
