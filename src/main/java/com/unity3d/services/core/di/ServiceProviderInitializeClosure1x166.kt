/*
 * Builds the Load use case as an AndroidLoad from eight collaborators resolved out of the
 * ServicesRegistry, and builds a new instance on every invoke. Load is where ad loading starts: it
 * takes a HandleGatewayAdResponse, built by ServiceProviderInitializeClosure1x170, and is itself
 * consumed by ServiceProviderInitializeClosure1x172's LegacyLoadUseCase.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher

internal class ServiceProviderInitializeClosure1x166(private val registry: ServicesRegistry) : () -> com.unity3d.ads.core.domain.Load {
    override fun invoke(): Load {
        // Arguments are positional, so their order must match AndroidLoad's constructor. Kotlin
        // resolves them left to right, and an entry of the wrong type fails its cast with
        // ClassCastException before anything is built. Only the dispatcher and the request policy
        // are looked up by named keys.
        return AndroidLoad(
            registry.resolveService(ServiceKey("default_dispatcher", DefaultDispatcher::class)) as DefaultDispatcher,
            registry.resolveService(ServiceKey("", GetAdRequest::class)) as GetAdRequest,
            registry.resolveService(ServiceKey("", GetAdPlayerConfigRequest::class)) as GetAdPlayerConfigRequest,
            registry.resolveService(ServiceKey("ad_req", GetRequestPolicy::class)) as GetRequestPolicy,
            registry.resolveService(ServiceKey("", HandleGatewayAdResponse::class)) as HandleGatewayAdResponse,
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
            registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,
            registry.resolveService(ServiceKey("", AdRepository::class)) as AdRepository
        )
    }
}
