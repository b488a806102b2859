/*
 * Creates a SendPrivacyUpdateRequest from three registry entries, each cast to its declared type
 * as it is fetched.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.gatewayclient.GatewayClient

internal class ServiceProviderInitializeClosure1x118(private val registry: ServicesRegistry) : Function0<SendPrivacyUpdateRequest> {
    override operator fun invoke(): SendPrivacyUpdateRequest {
        // The policy is resolved under "other_req" rather than "init_req", so privacy updates get
        // a different GetRequestPolicy entry than the initialization closures do.
        return SendPrivacyUpdateRequest(
            /*getPrivacyUpdateRequest = */registry.resolveService(ServiceKey("", GetPrivacyUpdateRequest::class)) as GetPrivacyUpdateRequest,
            /*getRequestPolicy = */registry.resolveService(ServiceKey("other_req", GetRequestPolicy::class)) as GetRequestPolicy,
            /*gatewayClient = */registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient
        )
    }
}
