/*
 * Provides the initialization request use case: invoking it resolves the payload builder and the
 * universal-request-for-payload use case from the registry and passes them to
 * AndroidGetInitializationRequest.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationRequestPayload
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x101(
    private val registry: ServicesRegistry
) : Function0<GetInitializationRequest> {
    override fun invoke(): GetInitializationRequest {
        // Both lookups run on each invoke, so neither service has to be registered until this
        // factory is first called.
        return AndroidGetInitializationRequest(
            registry.resolveService(ServiceKey("", GetInitializationRequestPayload::class)) as GetInitializationRequestPayload,
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad
        )
    }
}
