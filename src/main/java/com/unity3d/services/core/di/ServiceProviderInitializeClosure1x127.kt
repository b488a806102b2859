/*
 * Builds GetOperativeEventApi from an OperativeEventRepository and a GetOperativeEventRequest,
 * both looked up in the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest

internal class ServiceProviderInitializeClosure1x127(private val registry: ServicesRegistry) : Function0<GetOperativeEventApi> {
    override operator fun invoke(): GetOperativeEventApi {
        // GetOperativeEventRequest is the type the next closure produces from four further
        // lookups. This API is in turn requested by the LegacyShowUseCase closure, so a failure
        // anywhere along that chain reaches the show path.
        return GetOperativeEventApi(
            /*operativeEventRepository = */registry.resolveService(ServiceKey("", OperativeEventRepository::class)) as OperativeEventRepository,
            /*getOperativeEventRequest = */registry.resolveService(ServiceKey("", GetOperativeEventRequest::class)) as GetOperativeEventRequest
        )
    }
}
