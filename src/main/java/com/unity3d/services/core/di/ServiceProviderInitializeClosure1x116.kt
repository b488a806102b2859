/*
 * Builds the InitializeBoldSDK service, returning an AndroidInitializeBoldSDK wired with fifteen
 * collaborators taken from the registry. Each collaborator is looked up by a ServiceKey that pairs
 * a name string with a class, and the result is cast to that class. So the registry must be able
 * to resolve every key before invoke runs. Two keys carry names: "default_dispatcher" selects one
 * CoroutineDispatcher, imported here as DefaultDispatcher, and "init_req" selects one
 * GetRequestPolicy, while the privacy update closure asks for "other_req".
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidInitializeBoldSDK
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader
import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher

/**
 * Holds only the registry and implements Function0, so callers run it as a zero-argument function
 * that yields the InitializeBoldSDK interface rather than the concrete class.
 */
internal class ServiceProviderInitializeClosure1x116(private val registry: ServicesRegistry) : Function0<InitializeBoldSDK> {
    override operator fun invoke(): InitializeBoldSDK {
        // Kotlin evaluates the arguments left to right, so the lookups run in the listed order on
        // every invoke. If any lookup throws, or its object fails the cast, invoke ends there, the
        // later lookups never run and nothing is built.
        return AndroidInitializeBoldSDK(
            /*defaultDispatcher = */registry.resolveService(ServiceKey("default_dispatcher", DefaultDispatcher::class)) as DefaultDispatcher,
            /*initializeOMSDK = */registry.resolveService(ServiceKey("", InitializeOMSDK::class)) as InitializeOMSDK,
            /*getInitializationRequest = */registry.resolveService(ServiceKey("", GetInitializationRequest::class)) as GetInitializationRequest,
            /*getRequestPolicy = */registry.resolveService(ServiceKey("init_req", GetRequestPolicy::class)) as GetRequestPolicy,
            /*clearCache = */registry.resolveService(ServiceKey("", ClearCache::class)) as ClearCache,
            /*handleGatewayInitializationResponse = */registry.resolveService(ServiceKey("", HandleGatewayInitializationResponse::class)) as HandleGatewayInitializationResponse,
            /*gatewayClient = */registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,
            /*sessionRepository = */registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
            /*eventObservers = */registry.resolveService(ServiceKey("", EventObservers::class)) as EventObservers,
            /*triggerInitializeListener = */registry.resolveService(ServiceKey("", TriggerInitializeListener::class)) as TriggerInitializeListener,
            /*sendDiagnosticEvent = */registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
            /*diagnosticEventRepository = */registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository,
            /*storageManager = */registry.resolveService(ServiceKey("", StorageManager::class)) as StorageManager,
            /*configurationReader = */registry.resolveService(ServiceKey("", ConfigurationReader::class)) as ConfigurationReader,
            /*sdkPropertiesManager = */registry.resolveService(ServiceKey("", SDKPropertiesManager::class)) as SDKPropertiesManager
        )
    }
}
