/*
 * Builds GetPrivacyUpdateRequest on top of the universal-request-for-payload use case from the
 * registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x113(
    private val registry: ServicesRegistry
) : Function0<GetPrivacyUpdateRequest> {
    override fun invoke(): GetPrivacyUpdateRequest {
        // This dependency is shared with the initialization request factories 1x100 and 1x101,
        // which resolve the same key.
        return GetPrivacyUpdateRequest(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad
        )
    }
}
