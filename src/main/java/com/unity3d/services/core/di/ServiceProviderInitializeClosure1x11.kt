/*
 * Factory for the token coroutine scope. It follows the same shape as 1x10 but calls the module's
 * getTokenCoroutineScope with the same three registry services.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Job as PublicJob
import unnamed.SdkCoroutineScope
import kotlinx.coroutines.CoroutineScope as UnityCoroutineScope

internal class ServiceProviderInitializeClosure1x11(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : Function0<UnityCoroutineScope> {
    override fun invoke(): UnityCoroutineScope {
        // The dispatchers, the "sdk" scope and the "public_job" job are resolved at invoke time
        // and must be registered first; a mismatched type fails its cast.
        return moduleInstance.getTokenCoroutineScope(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            registry.resolveService(ServiceKey("sdk", SdkCoroutineScope::class)) as SdkCoroutineScope,
            registry.resolveService(ServiceKey("public_job", PublicJob::class)) as PublicJob
        )
    }
}
