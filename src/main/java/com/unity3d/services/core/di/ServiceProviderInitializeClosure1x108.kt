/*
 * Produces the common web view bridge use case, giving it the coroutine dispatcher registered
 * under "default_dispatcher".
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CommonGetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher

internal class ServiceProviderInitializeClosure1x108(
    private val registry: ServicesRegistry
) : Function0<GetWebViewBridgeUseCase> {
    override fun invoke(): GetWebViewBridgeUseCase {
        // The lookup pairs the "default_dispatcher" name with the kotlinx CoroutineDispatcher
        // class, which is imported here under the alias DefaultDispatcher.
        return CommonGetWebViewBridgeUseCase(
            registry.resolveService(ServiceKey("default_dispatcher", DefaultDispatcher::class)) as DefaultDispatcher
        )
    }
}
