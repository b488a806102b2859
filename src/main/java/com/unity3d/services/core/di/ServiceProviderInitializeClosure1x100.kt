/*
 * Builds an AndroidGetInitializationCompletedRequest from the universal-request-for-payload use
 * case and the device info repository, both resolved from the registry when the factory is
 * invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.AndroidGetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x100(
    private val registry: ServicesRegistry
) : Function0<GetInitializationCompletedRequest> {
    override fun invoke(): GetInitializationCompletedRequest {
        // Resolution happens on every invoke rather than once at construction, and a registry
        // entry of the wrong type makes its cast throw ClassCastException.
        return AndroidGetInitializationCompletedRequest(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository
        )
    }
}
