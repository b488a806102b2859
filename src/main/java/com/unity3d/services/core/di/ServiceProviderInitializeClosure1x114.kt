/*
 * Creates the gateway initialization response handler. Its inputs are the transaction event
 * manager, the trigger for the initialization-completed request, the session repository and the
 * coroutine scope registered under "init_scope".
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidHandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope as UnityCoroutineScope

internal class ServiceProviderInitializeClosure1x114(
    private val registry: ServicesRegistry
) : Function0<HandleGatewayInitializationResponse> {
    override fun invoke(): HandleGatewayInitializationResponse {
        // Only the scope uses a named key: "init_scope" paired with the kotlinx CoroutineScope
        // class, aliased here as UnityCoroutineScope. All four lookups run on each invoke, in
        // argument order.
        return AndroidHandleGatewayInitializationResponse(
            registry.resolveService(ServiceKey("", TransactionEventManager::class)) as TransactionEventManager,
            registry.resolveService(ServiceKey("", TriggerInitializationCompletedRequest::class)) as TriggerInitializationCompletedRequest,
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
            registry.resolveService(ServiceKey("init_scope", UnityCoroutineScope::class)) as UnityCoroutineScope
        )
    }
}
