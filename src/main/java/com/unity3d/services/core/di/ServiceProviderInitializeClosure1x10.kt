/*
 * Acts as a no-argument factory for the transaction coroutine scope. It delegates to the module's
 * transactionCoroutineScope, passing three services taken from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Job as PublicJob
import unnamed.SdkCoroutineScope
import kotlinx.coroutines.CoroutineScope as UnityCoroutineScope

internal class ServiceProviderInitializeClosure1x10(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : Function0<UnityCoroutineScope> {
    override fun invoke(): UnityCoroutineScope {
        // The lookups run at invoke time, so the dispatchers, the "sdk" scope and the "public_job"
        // job must already be registered; a mismatched type fails its cast.
        return moduleInstance.transactionCoroutineScope(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            registry.resolveService(ServiceKey("sdk", SdkCoroutineScope::class)) as SdkCoroutineScope,
            registry.resolveService(ServiceKey("public_job", PublicJob::class)) as PublicJob
        )
    }
}
