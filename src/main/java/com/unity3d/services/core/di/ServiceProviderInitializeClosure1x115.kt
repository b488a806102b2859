/*
 * Builds the gateway universal response handler from the session and device info repositories,
 * both resolved from the registry at invoke time.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidHandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x115(
    private val registry: ServicesRegistry
) : Function0<HandleGatewayUniversalResponse> {
    override fun invoke(): HandleGatewayUniversalResponse {
        // The arguments are positional: the session repository comes first and the device info
        // repository second, matching the constructor of AndroidHandleGatewayUniversalResponse.
        return AndroidHandleGatewayUniversalResponse(
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository
        )
    }
}
