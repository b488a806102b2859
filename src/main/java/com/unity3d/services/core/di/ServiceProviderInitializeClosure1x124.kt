/*
 * Supplies GetTransactionRequest through CommonGetTransactionRequest, built around a single
 * DeviceInfoRepository lookup.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.events.CommonGetTransactionRequest
import com.unity3d.ads.core.domain.events.GetTransactionRequest

internal class ServiceProviderInitializeClosure1x124(private val registry: ServicesRegistry) : Function0<GetTransactionRequest> {
    override operator fun invoke(): GetTransactionRequest {
        // Callers receive only the GetTransactionRequest interface, so a different implementation
        // can be returned here without changing the code that resolves this type.
        return CommonGetTransactionRequest(
            /*deviceInfoRepository = */registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository
        )
    }
}
