/*
 * Produces the TriggerInitializationCompletedRequest by giving the
 * AndroidTriggerInitializationCompletedRequest implementation four collaborators, resolved from
 * the registry in argument order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidTriggerInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.gatewayclient.GatewayClient

/**
 * Callers see only the TriggerInitializationCompletedRequest interface, so the concrete class is
 * chosen here alone.
 */
internal class ServiceProviderInitializeClosure1x119(private val registry: ServicesRegistry) : Function0<TriggerInitializationCompletedRequest> {
    override operator fun invoke(): TriggerInitializationCompletedRequest {
        // Uses the "init_req" policy key, the same one the InitializeBoldSDK closure uses, so both
        // receive whatever the registry returns for that key. The GatewayClient and
        // SendDiagnosticEvent keys also match those used by the other closures.
        return AndroidTriggerInitializationCompletedRequest(
            /*getInitializationCompletedRequest = */registry.resolveService(ServiceKey("", GetInitializationCompletedRequest::class)) as GetInitializationCompletedRequest,
            /*getRequestPolicy = */registry.resolveService(ServiceKey("init_req", GetRequestPolicy::class)) as GetRequestPolicy,
            /*gatewayClient = */registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,
            /*sendDiagnosticEvent = */registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
        )
    }
}
